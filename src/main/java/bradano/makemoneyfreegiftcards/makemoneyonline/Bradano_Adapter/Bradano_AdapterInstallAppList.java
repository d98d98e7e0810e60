/*
 * Shows install offers in a RecyclerView, inflating each row from bradano_item_install_app and
 * filling it from the offer at that position. The list is kept by reference, and its size is the
 * row count.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_DataInstallApp;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

/** An offer per entry: its logo, name, description and points. */
public class Bradano_AdapterInstallAppList extends RecyclerView.Adapter<Bradano_AdapterInstallAppList.MyViewHolder> {

    private List<Bradano_DataInstallApp> list;
    private Context context;

    public Bradano_AdapterInstallAppList(List<Bradano_DataInstallApp> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_app_icon;
        TextView tv_app_title, tv_app_desc, tv_point;

        MyViewHolder(View view) {
            super(view);
            iv_app_icon = view.findViewById(R.id.iv_app_icon);
            tv_app_title = view.findViewById(R.id.tv_app_title);
            tv_app_desc = view.findViewById(R.id.tv_app_desc);
            tv_point = view.findViewById(R.id.tv_point);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bradano_item_install_app, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Bradano_DataInstallApp app = list.get(position);
        // Glide loads the logo into the icon off the main thread. A new load into a recycled
        // holder's ImageView replaces the load that view was given before.
        Glide.with(context).load(app.getAppLogo()).into(holder.iv_app_icon);
        holder.tv_app_title.setText(app.getAppName());
        holder.tv_app_desc.setText(app.getAppDesc());
        // Points are a String, so the "+" is plain concatenation: "50" shows "+50", and a null
        // value shows "+null".
        holder.tv_point.setText("+" + app.getAppPoint());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

/*
 * Shows coloured cards in a RecyclerView, one per Bradano_DataOfferList, each inflated from
 * bradano_item_offer. The main screen uses it for its gift-card grid. Each bind sets the row's
 * background, image and label from the entry at that position.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_DataOfferList;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

/** A card per entry: its image and text on its colour. */
public class Bradano_AdapterOfferList extends RecyclerView.Adapter<Bradano_AdapterOfferList.MyViewHolder> {

    private List<Bradano_DataOfferList> list;
    private Context context;

    public Bradano_AdapterOfferList(List<Bradano_DataOfferList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_button;

        MyViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            tv_button = view.findViewById(R.id.tv_button);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bradano_item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Bradano_DataOfferList data = list.get(position);
        // Color.parseColor takes strings such as "#37474F" and throws IllegalArgumentException on
        // one it cannot parse, so every entry needs a valid colour string.
        holder.itemView.setBackgroundColor(Color.parseColor(data.getColor()));
        // The image value is a drawable resource id, set directly rather than loaded.
        holder.iv_image.setImageResource(data.getImageId());
        holder.tv_button.setText(data.getButtonDetails());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list held since construction.
        return list.size();
    }
}

/*
 * Lists the redeem tiers of one gift card in a RecyclerView, inflating each row from
 * bradano_item_gift_card with a coin amount and a dollar amount. Entries are read by position at
 * bind time, so the list order is the on-screen order.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel.Bradano_SetDifferentDataGiftCard;
import bradano.makemoneyfreegiftcards.makemoneyonline.R;

/** A gift-card tier per entry: its coins and dollars. */
public class Bradano_AdpterGiftCardDifferent extends RecyclerView.Adapter<Bradano_AdpterGiftCardDifferent.MyViewHolder> {

    private List<Bradano_SetDifferentDataGiftCard> list;
    private Context context;

    /**
     * context is used only to get the LayoutInflater for new rows.
     */
    public Bradano_AdpterGiftCardDifferent(List<Bradano_SetDifferentDataGiftCard> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coin, tv_dollar;

        MyViewHolder(View view) {
            super(view);
            tv_coin = view.findViewById(R.id.tv_coin);
            tv_dollar = view.findViewById(R.id.tv_dollar);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bradano_item_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The coin value is followed by " Coins", so a tier with 500 coins reads "500 Coins". The
        // dollar text is set with no unit added.
        holder.tv_coin.setText(list.get(position).getCoin() + " Coins");
        holder.tv_dollar.setText(list.get(position).getDollar());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

/*
 * Holds a coin amount and a dollar amount, both as strings, plus an int type. The two-argument
 * constructor leaves type at 0, and the no-argument one leaves every field unset.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

public class Bradano_SetDifferentDataGiftCard {

    String coin;
    String dollar;
    int type;

    public Bradano_SetDifferentDataGiftCard() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bradano_SetDifferentDataGiftCard(String coin, String dollar) {
        this.coin = coin;
        this.dollar = dollar;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }
}

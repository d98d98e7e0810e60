/*
 * Holds one offer card: a drawable resource id, a colour string and the button text, which
 * Bradano_EarnCoin builds index by index from the Bradano_Constant_Data arrays and passes to its
 * adapter.
 */
package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

public class Bradano_DataOfferList {

     String color;
     String button_details;

    private int imageId;

    /**
     * The arguments come in the order image, colour, text, which is not the field order;
     * Bradano_EarnCoin passes images[i], color_code[i], button_name[i] to match it.
     */
    public Bradano_DataOfferList(int imageId, String color, String button_details) {
        this.color = color;
        this.button_details = button_details;
        this.imageId = imageId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getButtonDetails() {
        return button_details;
    }

    public void setButtonDetails(String button_details) {
        this.button_details = button_details;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

}

package bradano.makemoneyfreegiftcards.makemoneyonline.Bradano_DataModel;

public class Bradano_DataOfferList {

     String color;
     String button_deatils;

    private int imageId;

    /**
     * Argument order is image resource id, then color string, then button text, which differs from
     * the field order.
     */
    public Bradano_DataOfferList(int imageId, String color, String button_deatils) {
        this.color = color;
        this.button_deatils = button_deatils;
        this.imageId = imageId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getButtondeatils() {
        return button_deatils;
    }

    public void setButtondeatils(String button_deatils) {
        this.button_deatils = button_deatils;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

}

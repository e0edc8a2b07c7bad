/*
 * Plain data holder for one intro page: an image resource id plus step and description texts, each
 * of which can also be set after construction.
 */
package tech.selrilin.kickapp.ui.intro;

public class ScreenItem {

    String description;
    int gifImageView;
    String step;

    public void setStep(String step) {
        this.step = step;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStep() {
        return step;
    }

    public String getDescription() {
        return description;
    }

    public int getGifImageView() {
        return gifImageView;
    }

    public void setGifImageView(int gifImageView ) {
        this.gifImageView = gifImageView;
    }

    /**
     * The arguments come in the order image, step, description, which differs from the field
     * order; swapping the two strings still compiles.
     */
    public ScreenItem( int gifImageView, String step , String description) {
        this.gifImageView = gifImageView;
         this.description = description;
         this.step = step;
    }
}

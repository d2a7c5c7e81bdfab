/*
 * Template configuration whose inherited type is set to "shoppable" on construction.
 */
package ad.view;

public final class ShoppableAd extends AdTemplateConfig {
    
    public ShoppableAd(){
        this.type = "shoppable";
    }
}

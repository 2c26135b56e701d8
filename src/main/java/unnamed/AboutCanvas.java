/*
 * Shows a full-screen about image with a back image in the bottom-left corner, and a touch on that
 * back image clears the game's screens and returns to its menu.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutCanvas extends Canvas  {
    private Image backImage;
    Image aboutImage;
    GalmeRix game;

    public AboutCanvas(Display display,GalmeRix game){
        this.game = game;
        this.setFullScreenMode(true);
        try{
            // Scaled to the canvas width and height so that, drawn at 0,0, it covers the whole
            // screen.
            this.aboutImage = this.game.scaleImage(Image.createImage("/ballon/about.png"),this.getWidth(),this.getHeight());
        backImage = Image.createImage("/ballon/back.png");

        }catch (IOException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void pointerPressed(int x, int y) {
        // the back button is drawn in the bottom-left corner
        if(x>=0&&x<=backImage.getWidth()&&y>=this.getHeight()-backImage.getHeight()&&y<=this.getHeight()){
            this.game.clearScreens();
            this.game.showMenu();
        }
    }

    protected void paint(Graphics g) {
        g.drawImage(this.aboutImage,0,0,0);
        // Anchor 0 places the image by its top-left corner, so height minus image height rests it
        // on the bottom edge.
        g.drawImage(backImage,0,this.getHeight()-backImage.getHeight(),0);
    }
}

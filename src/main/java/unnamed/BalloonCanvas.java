/*
 * Runs a timed balloon-popping round on a full-screen game canvas. A frame thread, started each
 * time the canvas is shown, moves two groups of balloons from left to right, advances a round
 * timer, steps the pop and banner animations and redraws the whole screen. Touch callbacks pop
 * balloons, change the score and handle the end-screen buttons. The thread and the callbacks share
 * the sprite visibility flags, the score and the gameOver flag: a press hides a balloon, and the
 * next frame's updateGame respawns it at the left edge. After 150 timer ticks the final score is
 * compared with the best score read once in the constructor, which picks the losing screen or the
 * new-record screen.
 */
package unnamed;

import com.galmerix.GalmeRix;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class BalloonCanvas extends GameCanvas implements Runnable{
    int frameRate = 60;
    Image gameOverImage;
    private GalmeRix midlet;
    /**
     * Only slots 1 to 4 are created and used; slots 0, 5 and 6 stay null, so every loop over this
     * array runs from 1 to 4, and new loops must do the same.
     */
    private Sprite sprite1[] = new Sprite[7];
    /**
     * render fills a 150 px bar with barColor as the backdrop of the timer bar, then paints
     * barflagBackColor over it for the part of the round that has passed.
     */
    public int barColor = 0xe10909;
    public int barflagBackColor = 0x72e808;
    Graphics graphics;
    /**
     * There are seven butterfly sprites with 34x34 frames. updateGame moves them up the screen and
     * wraps them, and render draws them behind the balloons.
     */
    private Sprite butterflySprite[] = new Sprite[7];
    /**
     * Each popBalloon array is a pool of three pop animations for one kind of balloon, so up to
     * three pops of that kind can play at once. A hidden slot is free, and the matching
     * showPopBalloon method claims it.
     */
    private Sprite popBalloon1[] = new Sprite[3];
    private Sprite popBalloon2[] = new Sprite[3];
    private Sprite popBalloon3[] = new Sprite[3];
    private Sprite popBalloon4[] = new Sprite[3];
    private Sprite popBalloon5[] = new Sprite[3];
    private Sprite popBalloon6[] = new Sprite[3];
    private Sprite popBalloon7[] = new Sprite[3];
    private Random randomGen;
    /**
     * clock counts frames only while the round is running, so the timer freezes once gameOver is
     * set.
     */
    int clock = 0;
    int tickPhase;
    /**
     * The timer ticks once every framesPerTick frames. With 8 frames and a 33 ms sleep, a tick is
     * at least 264 ms, so 150 ticks give a round of about 40 s.
     */
    int framesPerTick = 8;
    /**
     * timerStatus counts timer ticks from 0 to 150, where reaching 150 ends the round. The same
     * value is the height in pixels of the green part of the timer bar.
     */
    int timerStatus = 0;
    int flagTimerGame = 45;

    private Display display;
    private volatile boolean isPaused;
    private volatile Thread loopThread;
    private long timePerFrame;
    private Image bgImage;
    int boardX = 134;
    int boardWidth = 400;
    int levelCounter = 0;
    int levelFlag = 0;
    boolean flagLevelPlay = false;
    private boolean restartGame;
    private boolean gameFinished = false;
    static Font font = Font.getDefaultFont();
    boolean bestScoreBeaten;
    public ScoreStore recordStore;
    /**
     * y1 to y8 are recomputed on every frame by randomizeBalloons. They hold the heights used when
     * a balloon wraps around or respawns.
     */
    int y1;
    int y2;
    int y3;
    int y4;
    int y5;
    int y6;
    int y7;
    int y8;

    private Sprite arrowSprite;
    Image score_board_image;
    int score;
    /**
     * poppingCount rises by one for every balloon popped, including the one that costs points. It
     * is shown in the third column of the score strip.
     */
    int poppingCount;
    /**
     * newRecordCounter grows by one each frame once bestScoreBeaten is set. updateGame uses it to
     * time how long the new-record banner stays on screen.
     */
    int newRecordCounter;
    /**
     * maxPoint holds the best score, read once when the canvas is built. Because it is final,
     * points scored during this round never raise the bar the round is judged against.
     */
    final int maxPoint;
    /**
     * As with sprite1, only slots 1 to 4 of this array exist.
     */
    private Sprite sprite2[] = new Sprite[7];
    /**
     * newRecordBanner is the banner that flashes during play when the best score is passed.
     * lostBanner and endRecordBanner are painted only on the end screen.
     */
    private Sprite newRecordBanner[] = new Sprite[2];
    private Sprite lostBanner[] = new Sprite[2];
    private Sprite endRecordBanner[] = new Sprite[2];
    private Sprite sprite10;
    private Sprite sprite20;
    private Sprite spriteMinus20;
    private Sprite betterScoreText;
    private boolean tryAgain = false;
    private boolean gameOver;
    Image finishImage;
    Image tryAgainButton;
    Image menuButton;
    int deleyback = 6;
    int count_frame = 0;
    int[] balloonY = {70, 150, 200, 100, 120, 170, 90};
    int[] balloonX = {450, 450, 450, 450, 450, 450, 450};
    int randomX1 = 0;

    public BalloonCanvas(Display display, GalmeRix midlet) {
        // Passing true suppresses the normal key events for game-action keys; the round is driven
        // by the pointer callbacks.
        super(true);
        this.display = display;
        this.midlet = midlet;
        this.setFullScreenMode(true);

        recordStore = new ScoreStore();
        // The stored best score is read here, before any image loads, so maxPoint is set even when
        // an image fails to load.
        maxPoint = recordStore.readRecord(recordStore.scoreRecord).score;

        this.midlet.isSoundOn();
    this.timePerFrame = 33;
  
    // A failed load only logs a message. The images and sprites after the failing one in this
    // block are not created.
    try {
    // Only the background is scaled to the canvas size. All other images, and every drawing and
    // hit-test coordinate, use fixed pixel values.
    this.bgImage = this.midlet.scaleImage((Image.createImage("/ballon/bg1.png")), this.getWidth(), this.getHeight());
    this.score_board_image = Image.createImage("/ballon/score_board.png");
    this.finishImage = Image.createImage("/ballon/end screen.png");
    this.tryAgainButton = Image.createImage("/ballon/play again.png");
    this.menuButton = Image.createImage("/ballon/back2main menu.png");
    this.gameOverImage = Image.createImage("/ballon/game over.png");
    this.arrowSprite = new Sprite(Image.createImage("/ballon/Pointer.png"));
    this.arrowSprite.setPosition(this.getWidth()/2,this.getHeight()/2);
    this.sprite10 = new Sprite(Image.createImage("/ballon/10 POINT.png"));
    this.sprite10.setPosition(this.getWidth()/2,this.getHeight()/2);
    this.sprite10.setVisible(false);
    this.sprite20 = new Sprite(Image.createImage("/ballon/20 POINT.png"));
    this.sprite20.setPosition(this.getWidth()/2,this.getHeight()/2);
    this.sprite20.setVisible(false);
    this.spriteMinus20 = new Sprite(Image.createImage("/ballon/-20 POINT.png"));
    this.spriteMinus20.setPosition(0,0);
    this.spriteMinus20.setVisible(false);
    this.betterScoreText = new Sprite(Image.createImage("/ballon/new record.png"));
    this.betterScoreText.setPosition(100,50);
    this.betterScoreText.setVisible(false);
    // The start x values are staggered off-screen to the left. At 4 px per frame, the first group
    // crosses x = 0 after about 12, 25, 40 and 55 frames, so the balloons enter one after another
    // rather than together.
    this.sprite1[1] = new Sprite(Image.createImage("/ballon/balloon1.png"));
    this.sprite1[1].setPosition(-50, 40);
    this.sprite1[2] = new Sprite(Image.createImage("/ballon/balloon2.png"));
    this.sprite1[2].setPosition(-100, 90);
    this.sprite1[3] = new Sprite(Image.createImage("/ballon/balloon3.png"));
    this.sprite1[3].setPosition(-160, 170);
    this.sprite1[4] = new Sprite(Image.createImage("/ballon/balloon4.png"));
    this.sprite1[4].setPosition(-220, 200);
    this.sprite2[1] = new Sprite(Image.createImage("/ballon/balloon5.png"));
    this.sprite2[1].setPosition(-270, 60);
    this.sprite2[2] = new Sprite(Image.createImage("/ballon/balloon8.png"));
    this.sprite2[2].setPosition(-320, 120);
    this.sprite2[3] = new Sprite(Image.createImage("/ballon/balloon7.png"));
    this.sprite2[3].setPosition(-380, 230);
    this.sprite2[4] = new Sprite(Image.createImage("/ballon/balloon9.png"));
    this.sprite2[4].setPosition(-440, 280);
    
    for (int i = 0; i < 7; i++) {
      // All butterflies start at x 120, 50 px below the bottom edge, and rise from there.
      this.butterflySprite[i] = new Sprite(Image.createImage("/butterfly_sprite.png"), 34, 34);
      this.butterflySprite[i].setPosition(120,  this.getHeight() + 50);
    }
    
        for (int j = 0; j < newRecordBanner.length; j++) {
          // The new-record banner is cut into frames 29 px wide and 100 px tall, which nextFrame
          // cycles through.
          this.newRecordBanner[j] = new Sprite(Image.createImage("/ballon/new record.png"), 29,100);
          this.newRecordBanner[j].setPosition(100,100);
         this.newRecordBanner[j].setVisible(false);
        }
        
        for (int j = 0; j < lostBanner.length; j++) {
          // The lost banner uses frames 14 px wide and 80 px tall and sits right of centre, next
          // to the end-screen buttons.
          this.lostBanner[j] = new Sprite(Image.createImage("/ballon/you lost.png"), 14,80);
          this.lostBanner[j].setPosition(this.getWidth()/2 + 30,150);
          this.lostBanner[j].setVisible(false);
        }
        
        for (int j = 0; j < endRecordBanner.length; j++) {
          this.endRecordBanner[j] = new Sprite(Image.createImage("/ballon/new record.png"), 29,100);
          this.endRecordBanner[j].setPosition(this.getWidth()/2 + 30,150);
          this.endRecordBanner[j].setVisible(false);
        }
        
        // The pop sprites use 41x40 frames and start hidden, so every slot is free until
        // showPopBalloon claims it.
        for(int k = 0; k < 3; k++){
                popBalloon1[k] = new Sprite(Image.createImage("/ballon/sprite1.png"),41,40);
                popBalloon1[k].setVisible(false);
        }
         for(int k = 0; k < 3; k++){
                popBalloon2[k] = new Sprite(Image.createImage("/ballon/sprite2.png"),41,40);
                popBalloon2[k].setVisible(false);
        }
          for(int k = 0; k < 3; k++){
                popBalloon3[k] = new Sprite(Image.createImage("/ballon/sprite3.png"),41,40);
                popBalloon3[k].setVisible(false);

        }
           for(int k = 0; k < 3; k++){
                popBalloon4[k] = new Sprite(Image.createImage("/ballon/sprite4.png"),41,40);
                popBalloon4[k].setVisible(false);
        }
            for(int k = 0; k < 3; k++){
                popBalloon5[k] = new Sprite(Image.createImage("/ballon/sprite5.png"),41,40);
                popBalloon5[k].setVisible(false);
        }
             for(int k = 0; k < 3; k++){
                popBalloon6[k] = new Sprite(Image.createImage("/ballon/sprite6.png"),41,40);
                popBalloon6[k].setVisible(false);
        }
             for(int k = 0; k < 3; k++){
                popBalloon7[k] = new Sprite(Image.createImage("/ballon/sprite7.png"),41,40);
                popBalloon7[k].setVisible(false);
        }
     
    }
    catch(IOException e){
         System.err.println("Failed loading images!");
    }

        //Obtain the graphics
        this.graphics = this.getGraphics();
        //Create a new random number generator
        this.randomGen = new Random();
    }

    /**
     * The screen can be shown more than once, and each show starts a new frame thread, which ends
     * the loop of any earlier show. isPaused must be cleared before start, or the new loop exits at
     * once.
     */
    protected void showNotify() {
        this.isPaused = false;
        this.loopThread = new Thread(this);
        this.loopThread.start();
        // A new generator is made on each show, so the balloon heights differ from one show to the
        // next.
        this.randomGen = new Random();
        // Background sound 1 starts on every show unless restartGame is set.
        if (!this.restartGame)
          this.midlet.playSound(1);
    }

    /**
     * Setting isPaused makes the frame loop exit after its current frame. Showing the canvas again
     * starts a fresh thread through showNotify.
     */
    protected void hideNotify() {
        this.isPaused = true;
        this.midlet.stopSound(1);
          this.midlet.stopSound(2);
    }

    public void show() {
        this.display.setCurrent(this);
    }

    /**
     * stop only raises the flag and does not wait for the thread, so one more frame may still be
     * drawn after it returns.
     */
    public void stop() {
        this.isPaused = true;
    }

    public void run() {
        //Obtain the graphics
        Graphics g = this.getGraphics();
        // The loop also exits when showNotify has replaced loopThread, so two loops never keep
        // running side by side.
        while (!this.isPaused && this.loopThread == Thread.currentThread()) {
            if (!this.gameOver) {
              //Advance the frame clock while the game is running
              this.clock++;               
              this.tickPhase = this.clock % this.framesPerTick;
              if (this.tickPhase == 0) {
                //Advance the game timer once every framesPerTick frames
                this.timerStatus++;
              }

        //Move the balloons and respawn them at random heights
        this.randomizeBalloons();
              //Update the game state 
                this.updateGame();
            }
            // The result sprites are updated and the screen is rendered even after gameOver. This
            // keeps the end screen and its banners animating while the round logic is frozen.
            this.updateResultSprites();
            //Render the graphics
            this.render(g);
            // This counter is incremented after updateGame has run, so the banner window starts on
            // the frame after the record is passed.
            if(bestScoreBeaten)
            newRecordCounter++;

            // The sleep is a fixed 33 ms on top of the frame's work, so each frame takes at least
            // 33 ms.
            try {
                //Sleep for a period in order to achieve the desired frame rate
                Thread.sleep(this.timePerFrame);
            } catch (InterruptedException ex) {
            }
        }
    }

    /**
     * nextFrame wraps back to the first frame, so the end banners loop for as long as they are
     * shown. Nothing on this canvas hides them again once a flag has made them visible.
     */
    private void updateResultSprites() {
          for (int i = 0; i < 2; i++) {
          this.lostBanner[i].nextFrame();
        }
           for (int i = 0; i < 2; i++) {
          this.endRecordBanner[i].nextFrame();
        }
        if (this.tryAgain) {
            for (int i = 0; i < 2; i++) {
                this.lostBanner[i].setVisible(true);
            }
        }
        if (this.gameFinished) {
            for (int i = 0; i < 2; i++) {
                this.endRecordBanner[i].setVisible(true);
            }
        }
    }

    private void updateGame() {
       
         // A balloon hidden by a press is brought back at its start x, with a height from this
         // frame's y values. For example, sprite1[2] reappears at x -100 with y in 210 to 269,
         // because y4 is nextInt(60) + 210.
         if (!this.sprite1[1].isVisible()) {
           this.sprite1[1].setPosition(-50, y6);
        this.sprite1[1].setVisible(true);
        }
         if (!this.sprite1[2].isVisible()) {
            this.sprite1[2].setPosition(-100, y4);
        this.sprite1[2].setVisible(true);
        }
           if (!this.sprite1[3].isVisible()) {
                this.sprite1[3].setPosition(-160, y5);
        this.sprite1[3].setVisible(true);
           }
            if (!this.sprite1[4].isVisible()) {
                this.sprite1[4].setPosition(-220, y3);
        this.sprite1[4].setVisible(true);
            }
            if (!this.sprite2[1].isVisible()) {
                this.sprite2[1].setPosition(-270, y6);
        this.sprite2[1].setVisible(true);
            }
              if (!this.sprite2[2].isVisible()) {
                    this.sprite2[2].setPosition(-320, y4);
        this.sprite2[2].setVisible(true);
              }
                if (!this.sprite2[3].isVisible()) {
                        this.sprite2[3].setPosition(-380, y5);
        this.sprite2[3].setVisible(true);
                }
                  if (!this.sprite2[4].isVisible()) {
                        this.sprite2[4].setPosition(-440, y3);
        this.sprite2[4].setVisible(true);
                  }

        // The pointer sprite follows the last drag position, not the last press.
        this.updatePointer();

                // The current score is handed to the midlet on every frame of the round, not only
                // at its end.
                this.midlet.saveBestScore(this.score);
         // The butterflies rise 3 px per frame and wrap once they are above y -50. On a screen 320
         // px tall, one pass from y 370 takes about 420 / 3 = 140 frames.
         for (int i = 0; i < 7; i++) {
             this.butterflySprite[i].nextFrame();
                 this.butterflySprite[i].move(0, -3);
        }
      for (int i = 0; i < 7; i++) {
       if (this.butterflySprite[i].getY() < -50) {
    this.butterflySprite[i].setPosition(120,  this.getHeight() + 50);
          }
      }
          
              //Time is up: the round is lost unless the best score was beaten
              if (this.timerStatus >= 150 && this.score <= this.maxPoint){
                this.gameOver = true;
                this.midlet.stopSound(1);
                this.midlet.stopSound(2);
                tryAgain = true;
              }
                  // A score strictly above the stored best ends the round on the new-record screen
                  // instead. With a best of 120, a final score of 120 loses and 130 wins.
                  if (this.timerStatus >= 150 && this.score > this.maxPoint){
                        this.gameOver = true;
                        this.midlet.stopSound(1);
                        this.midlet.stopSound(2);
                        gameFinished = true;
                  }                
                     // The clamp runs after the end checks. A score pushed below zero by a press
                     // is reset to 0 on the next frame; for example, 10 minus 20 gives -10, which
                     // then becomes 0.
                     if (score < 0 ){
                        score = 0;
                     }
                    
              // The banner only appears when a positive best score exists. With a stored best of
              // 0, any positive final score still reaches the new-record end screen, but the
              // banner never flashes during play.
              if(this.maxPoint > 0 && this.score > this.maxPoint){
                   this.bestScoreBeaten = true;  
            }
       for (int i = 0; i < 2; i++) {
                   this.newRecordBanner[i].nextFrame();       
        }
                 // The banner becomes visible on the frame that sees a counter of 2 and is hidden
                 // on the frame that sees 21. At a count of exactly 20 neither branch runs, so it
                 // shows for about 19 frames, roughly 0.6 s or more.
                 if (newRecordCounter > 1 && newRecordCounter < 20) {
           for (int i = 0; i < 2; i++) {
          this.newRecordBanner[i].setVisible(true);
        }
        }
               if (newRecordCounter > 20) {
           for (int i = 0; i < 2; i++) {
          this.newRecordBanner[i].setVisible(false);
        }
        }
                 // Each visible pop steps through frames 0, 1 and 2, then hides, freeing its slot
                 // for showPopBalloon.
                 for (int i = 0; i < 3; i++) {
           if (popBalloon1[i].isVisible()) {
            if (popBalloon1[i].getFrame() < 2)
              popBalloon1[i].nextFrame();
            else
              popBalloon1[i].setVisible(false);
          
          }
        }
                  for (int i = 0; i < 3; i++) {
           if (popBalloon2[i].isVisible()) {
            if (popBalloon2[i].getFrame() < 2)
              popBalloon2[i].nextFrame();
            else
              popBalloon2[i].setVisible(false);
          
          }
        }
                   for (int i = 0; i < 3; i++) {
           if (popBalloon3[i].isVisible()) {
            if (popBalloon3[i].getFrame() < 2)
              popBalloon3[i].nextFrame();
            else
              popBalloon3[i].setVisible(false);
          
          }
        }
                    for (int i = 0; i < 3; i++) {
           if (popBalloon4[i].isVisible()) {
            if (popBalloon4[i].getFrame() < 2)
              popBalloon4[i].nextFrame();
            else
              popBalloon4[i].setVisible(false);
          
          }
        }
                    
                     for (int i = 0; i < 3; i++) {
           if (popBalloon5[i].isVisible()) {
            if (popBalloon5[i].getFrame() < 2)
              popBalloon5[i].nextFrame();
            else
              popBalloon5[i].setVisible(false);
          
          }
        }
                      for (int i = 0; i < 3; i++) {
           if (popBalloon6[i].isVisible()) {
            if (popBalloon6[i].getFrame() < 2)
              popBalloon6[i].nextFrame();
            else
              popBalloon6[i].setVisible(false);
          
          }
        }
                       for (int i = 0; i < 3; i++) {
           if (popBalloon7[i].isVisible()) {
            if (popBalloon7[i].getFrame() < 2)
              popBalloon7[i].nextFrame();
            else
              popBalloon7[i].setVisible(false);
          
          }
        }
    }

  
    /**
     * dragX and dragY start at 0, so the pointer sprite sits in the top-left corner until the
     * first drag.
     */
    public void updatePointer() {
            this.arrowSprite.setPosition(this.dragX, this.dragY);
    }

    private void render(Graphics g) {
        //draw the background image
         g.drawImage(this.bgImage, 0, 0, 0);
   
        g.setColor(0x000000);
        g.setFont(this.font);
      
       // draw timer
        g.setColor(255, 0, 0);
        g.setColor(this.barColor);
        // The bar is 150 px tall to match the 150-tick limit. At 75 ticks the green part covers
        // the top 75 px, and at the end of the round it covers the full bar.
        g.fillRect(220, this.getHeight() / 2 + 30, 10, 150);
        g.setColor(this.barflagBackColor);
        g.fillRect(220, this.getHeight() / 2 + 30, 10, this.timerStatus);
        
        // Paint order decides stacking: butterflies go behind the balloons, while the pointer,
        // score popups and pops go in front of them.
        for( int i = 0; i < 7; i++)
        {
            this.butterflySprite[i].paint(g);
            
        }
       
        for (int i = 1; i <= 4; i++) {
            this.sprite1[i].paint(g);
        }
       for (int i = 1; i <= 4; i++) {
            this.sprite2[i].paint(g);
        }
         this.arrowSprite.paint(g);
         this.sprite10.paint(g);
          this.sprite20.paint(g);
          this.spriteMinus20.paint(g);
          for(int k = 0 ; k < 3; k++){
               this.popBalloon1[k].paint(g);
          }
            for(int k = 0 ; k < 3; k++){
                this.popBalloon2[k].paint(g);
            }
            for(int k = 0 ; k < 3; k++){
                this.popBalloon3[k].paint(g);
            }
          for(int k = 0 ; k < 3; k++){
                this.popBalloon4[k].paint(g);
          } 
          for(int k = 0 ; k < 3; k++){
              this.popBalloon5[k].paint(g);
          }
          for(int k = 0 ; k < 3; k++){
                this.popBalloon6[k].paint(g);
          } 
          for(int k = 0 ; k < 3; k++){
                this.popBalloon7[k].paint(g);
          }
       
          
          for (int k = 0; k < 2; k++) {
            this.newRecordBanner[k].paint(g);
        }
          // A new 400x25 image is built on every frame. The leading tabs and spaces push the
          // score, the best score and the pop count into three columns of the board picture.
          Image scoreTable = Image.createImage(400, 25);
   Graphics tG = scoreTable.getGraphics();
        tG.drawImage(this.score_board_image, 0, 0, 0);
        tG.setColor(255, 0, 0);

            tG.drawString("\t\t "+score+"", 0, 5, 0);
            tG.drawString(" \t\t \t\t \t\t\t\t "+maxPoint+"", 0, 5, 0);
            tG.drawString("      \t\t\t\t \t\t\t\t\t\t\t\t\t  "+ poppingCount+"", 0, 5, 0);
   // Transform 5 is Sprite.TRANS_ROT90, so the 400x25 strip is drawn rotated as a strip 25 px wide
   // and 400 px tall along the left edge.
   g.drawRegion(scoreTable, 0, 0, 400, 25, 5, 0, -1, 0);
   
   // The end screens are drawn last so they sit on top of everything else. The button positions
   // (75, 80) and (75, 220) must stay in step with the hit boxes in pointerPressed.
   if(this.tryAgain){
         g.drawImage(this.finishImage, 50, 50, 0);
         g.drawImage(this.tryAgainButton, 75, 80, 0);
         g.drawImage(this.menuButton, 75, 220, 0);
       
          for (int k = 0; k < 2; k++) {
            this.lostBanner[k].paint(g);
        }
         
        }
   
   if(this.gameFinished){
         g.drawImage(this.finishImage, 50, 50, 0);
         g.drawImage(this.tryAgainButton, 75, 80, 0);
         g.drawImage(this.menuButton, 75, 220, 0);
          for (int k = 0; k < 2; k++) {
            this.endRecordBanner[k].paint(g);
        }
          
        }
   
        // flushGraphics copies the off-screen buffer of this GameCanvas to the display. Without
        // it, nothing drawn in this method would appear.
        this.flushGraphics();
    }

    /**
     * Lifting the finger hides all three score popups, so a popup shows only from a press until
     * the release.
     */
    protected void pointerReleased(int x, int y) {
        this.releaseX = x;
        this.releaseY = y;
        //Hide the score popups when the touch is released
        this.sprite10.setVisible(false);
          this.sprite20.setVisible(false);
          this.spriteMinus20.setVisible(false);
    }

    protected void pointerDragged(int x, int y) {
        //Track the current drag coordinates
        this.dragX = x;
       this.dragY = y;
    }
    int dragX;
    int dragY;
   
    int releaseX, releaseY;
       /**
        * This runs on the UI thread while run updates the same sprites and score on the frame
        * thread.
        */
       public void pointerPressed(int x, int y) {
        this.pointX = x;
        this.pointY = y;
        // count rises on every press and is reset to 0 whenever the player leaves this screen.
        ++this.count;
        
               // While restartGame is set, any press starts a new game screen.
               if (this.restartGame) {
            this.count = 0;
            this.midlet.clearScreens();
            this.midlet.showGame();
        }

        // The hit boxes include their edges and use the real image sizes, drawn at the same
        // origins that render uses.
        if (this.gameOver) {
            if ( (this.pointX >= 75 && this.pointX <= 75 + this.tryAgainButton.getWidth()) && (this.pointY >=80  && this.pointY <= 80 + this.tryAgainButton.getHeight())) {

                // stop is called before switching screens so that this canvas's loop ends.
                this.stop();
                this.count = 0;
                this.midlet.clearScreens();
                this.midlet.showGame();
            }
              if ( (this.pointX >= 75 && this.pointX <= 75 + this.menuButton.getWidth()) && (this.pointY >=220  && this.pointY <= 220 + this.menuButton.getHeight())) {
                 this.stop();
                this.count = 0;
                this.midlet.stopSound(1);
                this.midlet.clearScreens();
                this.midlet.showMenu();
            }
        }
               // Each balloon is tested on its own bounding box. A single press over overlapping
               // balloons therefore pops, scores and counts every one of them.
               if(!this.gameOver){
                 if (((this.pointX >= this.sprite1[1].getX())  && (this.pointX <= (this.sprite1[1].getX() + this.sprite1[1].getWidth()) && (this.pointY >= this.sprite1[1].getY()) && (this.pointY <= (this.sprite1[1].getY() + this.sprite1[1].getHeight() ) ) ) ) ){
                this.sprite10.setPosition(this.sprite1[1].getX(),this.sprite1[1].getY());
                this.sprite10.setVisible(true);
                this.showPopBalloon1(this.sprite1[1].getX(), this.sprite1[1].getY());
                this.sprite1[1].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 10;
                poppingCount = poppingCount+1;
                 }
                  // sprite1[2] is the only balloon worth 20 points, and it shows the +20 popup.
                  if (((this.pointX >= this.sprite1[2].getX())  && (this.pointX <= (this.sprite1[2].getX() + this.sprite1[2].getWidth()) && (this.pointY >= this.sprite1[2].getY()) && (this.pointY <= (this.sprite1[2].getY() + this.sprite1[2].getHeight() ) ) ) ) ){
                this.sprite20.setPosition(this.sprite1[2].getX(),this.sprite1[2].getY());
                this.sprite20.setVisible(true);
                this.showPopBalloon2(this.sprite1[2].getX(), this.sprite1[2].getY());
                this.sprite1[2].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 20;
                poppingCount = poppingCount+1;
                 }
                    if (((this.pointX >= this.sprite1[3].getX())  && (this.pointX <= (this.sprite1[3].getX() + this.sprite1[3].getWidth()) && (this.pointY >= this.sprite1[3].getY()) && (this.pointY <= (this.sprite1[3].getY() + this.sprite1[3].getHeight() ) ) ) ) ){
                this.sprite10.setPosition(this.sprite1[3].getX(),this.sprite1[3].getY());
                this.sprite10.setVisible(true);
                this.showPopBalloon3(this.sprite1[3].getX(), this.sprite1[3].getY());
                this.sprite1[3].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 10;
                poppingCount = poppingCount+1;
                 }
                     if (((this.pointX >= this.sprite1[4].getX())  && (this.pointX <= (this.sprite1[4].getX() + this.sprite1[4].getWidth()) && (this.pointY >= this.sprite1[4].getY()) && (this.pointY <= (this.sprite1[4].getY() + this.sprite1[4].getHeight()  ) ) ) ) ){
                this.sprite10.setPosition(this.sprite1[4].getX(),this.sprite1[4].getY());
                this.sprite10.setVisible(true);
                this.showPopBalloon4(this.sprite1[4].getX(), this.sprite1[4].getY());
                this.sprite1[4].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 10;
                poppingCount = poppingCount+1;
                 }
             
                      if (((this.pointX >= this.sprite2[1].getX())  && (this.pointX <= (this.sprite2[1].getX() + this.sprite2[1].getWidth()) && (this.pointY >= this.sprite2[1].getY()) && (this.pointY <= (this.sprite2[1].getY() + this.sprite2[1].getHeight() ) ) ) ) ){
                this.sprite10.setPosition(this.sprite2[1].getX(),this.sprite2[1].getY());
                this.sprite10.setVisible(true);
                this.showPopBalloon5(this.sprite2[1].getX(), this.sprite2[1].getY());
                this.sprite2[1].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 10;
                poppingCount = poppingCount+1;
                 }
                       // sprite2[2] costs 20 points and shows the -20 popup. It still adds to
                       // poppingCount.
                       if (((this.pointX >= this.sprite2[2].getX())  && (this.pointX <= (this.sprite2[2].getX() + this.sprite2[2].getWidth()) && (this.pointY >= this.sprite2[2].getY()) && (this.pointY <= (this.sprite2[2].getY() + this.sprite2[2].getHeight() ) ) ) ) ){
                this.spriteMinus20.setPosition(this.sprite2[2].getX(),this.sprite2[2].getY());
                this.spriteMinus20.setVisible(true);
                this.showPopBalloon6(this.sprite2[2].getX(), this.sprite2[2].getY());
                this.sprite2[2].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score - 20;
                poppingCount = poppingCount+1;
                 }
                 if (((this.pointX >= this.sprite2[3].getX())  && (this.pointX <= (this.sprite2[3].getX() + this.sprite2[3].getWidth()) && (this.pointY >= this.sprite2[3].getY()) && (this.pointY <= (this.sprite2[3].getY() + this.sprite2[3].getHeight() ) ) ) ) ){
                this.sprite10.setPosition(this.sprite2[3].getX(),this.sprite2[3].getY());
                this.sprite10.setVisible(true);
                this.showPopBalloon7(this.sprite2[3].getX(), this.sprite2[3].getY());
                this.sprite2[3].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 10;
                poppingCount = poppingCount+1;
                 }
                  // sprite2[4] uses the popBalloon1 pool, so it and sprite1[1] share three pop
                  // slots between them.
                  if (((this.pointX >= this.sprite2[4].getX())  && (this.pointX <= (this.sprite2[4].getX() + this.sprite2[4].getWidth()) && (this.pointY >= this.sprite2[4].getY()) && (this.pointY <= (this.sprite2[4].getY() + this.sprite2[4].getHeight() ) ) ) ) ){
                this.sprite10.setPosition(this.sprite2[4].getX(),this.sprite2[4].getY());
                this.sprite10.setVisible(true);
                this.showPopBalloon1(this.sprite2[4].getX(), this.sprite2[4].getY());
                this.sprite2[4].setVisible(false);
                this.midlet.stopSound(2);
                this.midlet.playSound(2);
                score = score + 10;
                poppingCount = poppingCount+1;
                 }
               }
        }
   
       int pointX;
       int pointY;
       int count = 0;
       
        /**
         * The first hidden slot is claimed and restarted at frame 0. If all three slots are busy,
         * the pop plays no animation, although the score still changes. A claimed slot stays
         * visible for three updateGame calls: frame 0 becomes 1, then 2, and is then hidden.
         */
        private void showPopBalloon1(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon1[i].isVisible()){
                    popBalloon1[i].setFrame(0);
                    popBalloon1[i].setPosition(X, Y);
                    popBalloon1[i].setVisible(true);
                    break;
                }
            }

    }

        
        
         /**
          * This pool is used only by sprite1[2]; claiming works the same way as in
          * showPopBalloon1.
          */
         private void showPopBalloon2(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon2[i].isVisible()){
                    popBalloon2[i].setFrame(0);
                    popBalloon2[i].setPosition(X, Y);
                    popBalloon2[i].setVisible(true);
                    break;
                }
            }

    }

         /**
          * This pool is used only by sprite1[3].
          */
         private void showPopBalloon3(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon3[i].isVisible()){
                    popBalloon3[i].setFrame(0);
                    popBalloon3[i].setPosition(X, Y);
                    popBalloon3[i].setVisible(true);
                    break;
                }
            }

    }

          /**
           * This pool is used only by sprite1[4].
           */
          private void showPopBalloon4(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon4[i].isVisible()){
                    popBalloon4[i].setFrame(0);
                    popBalloon4[i].setPosition(X, Y);
                    popBalloon4[i].setVisible(true);
                    break;
                }
            }

    }
           /**
            * This pool is used only by sprite2[1].
            */
           private void showPopBalloon5(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon5[i].isVisible()){
                    popBalloon5[i].setFrame(0);
                    popBalloon5[i].setPosition(X, Y);
                    popBalloon5[i].setVisible(true);
                    break;
                }
            }

    }
            /**
             * This pool is used only by sprite2[2], the balloon that costs points.
             */
            private void showPopBalloon6(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon6[i].isVisible()){
                    popBalloon6[i].setFrame(0);
                    popBalloon6[i].setPosition(X, Y);
                    popBalloon6[i].setVisible(true);
                    break;
                }
            }

    }
             /**
              * This pool is used only by sprite2[3].
              */
             private void showPopBalloon7(int X, int Y){
           
          
           for(int i = 0; i < 3 ; i++){
                if(!popBalloon7[i].isVisible()){
                    popBalloon7[i].setFrame(0);
                    popBalloon7[i].setPosition(X, Y);
                    popBalloon7[i].setVisible(true);
                    break;
                }
            }

    }
    /**
     * Both groups move right at 4 px per frame while the score is at most 100, and at 10 px once
     * it passes 100. Fresh wrap heights are drawn on every call, whether or not a balloon wraps.
     */
    private void randomizeBalloons(){
      y1 = this.randomGen.nextInt(10) + 40;
       y2 = this.randomGen.nextInt(50) + 90;
        y3 = this.randomGen.nextInt(50) + 150;
       y4 = this.randomGen.nextInt(60) + 210;
        if(score <= 100){
            for (int i = 1; i <= 4; i++) {
                      this.sprite1[i].move(4, 0);
            }
        }

        if(score > 100){
            for (int i = 1; i <= 4; i++) {
                      this.sprite1[i].move(10, 0);
            }
        }
        for (int i = 1; i <= 4; i++) {
   // A balloon more than 100 px past the right edge is made visible again, so it comes back in
   // view after it wraps.
   if (this.sprite1[i].getX() > (this.getWidth() + 100)) {
        this.sprite1[i].setVisible(true);
   }
    
        }
         for (int i = 1; i <= 4; i++) {
   // The first group wraps once x passes width + 150. With a width of 240 at 4 px per frame,
   // sprite1[1] starting at x -50 wraps after 111 frames, when x reaches 394.
   if (this.sprite1[1].getX() > (this.getWidth() + 150)) {
     this.sprite1[1].setPosition(-50, y1);
   }
        }
            if (this.sprite1[2].getX() > (this.getWidth() + 150)) {
        this.sprite1[2].setPosition(-100,y2);
    
         }
                 if (this.sprite1[3].getX() > (this.getWidth() + 150)) {
        this.sprite1[3].setPosition(-160,y3);
       
         }
                     if (this.sprite1[4].getX() > (this.getWidth() + 150)) {
         this.sprite1[4].setPosition(-220,y4);
         }
         
         
             // The second group's heights use ranges that reach lower, down to y 309 for
             // sprite2[4].
             y5 = this.randomGen.nextInt(60) + 60;
       y6 = this.randomGen.nextInt(100) + 120;
        y7 = this.randomGen.nextInt(50) + 230;
       y8 = this.randomGen.nextInt(30) + 280;
       if(score <= 100){
            for (int i = 1; i <= 4; i++) {
                      this.sprite2[i].move(4, 0);
            }
        }

        if(score > 100){
            for (int i = 1; i <= 4; i++) {
                      this.sprite2[i].move(10, 0);
            }
        }
       
        for (int i = 1; i <= 4; i++) {
         if (this.sprite2[i].getX() > (this.getWidth() + 100)) {
         this.sprite2[i].setVisible(true);
         }
        }
       // The second group wraps later, past width + 220, and restarts further left, so it stays
       // behind the first group.
       if (this.sprite2[1].getX() > (this.getWidth() + 220)) {
             this.sprite2[1].setPosition(-270,y5);
         }
            if (this.sprite2[2].getX() > (this.getWidth() + 220)) {
             this.sprite2[2].setPosition(-320,y6);
         }
               if (this.sprite2[3].getX() > (this.getWidth() + 220)) {
             this.sprite2[3].setPosition(-380,y7);
         }
                  if (this.sprite2[4].getX() > (this.getWidth() + 220)) {
             this.sprite2[4].setPosition(-440,y8);
         }
       
    }


}

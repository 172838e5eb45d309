/*
 * Runs a full-screen game in which a hen crosses the top of the screen dropping eggs and
 * droppings, and the player steers a basket at the bottom while spiders, a snake and power objects
 * appear, with ad banners above and below. The int state selects both what paint draws and what
 * each key does: 0 shows the target, 1 is play, 2 paused, 3 game over, 4 level complete, 5 the
 * cracked-egg screen. The constructor lays out the screen, then starts a 100 ms Timer task, the ad
 * request and a PeriodicUpdater thread. In play, paint both draws and advances the game: it spawns
 * power objects and enemies, tests collisions and frees finished objects. Eggs, droppings and
 * floating texts live in fixed slot arrays, and each genrate method fills the first empty slot.
 */
package app;

import MelnoVio.ApplicationMidlet;
import MelnoVio.CommanFunctions;
import MelnoVio.ConfigValue;
import MelnoVio.Constants;
import MelnoVio.MainCanvas;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainGameCanvas extends Canvas implements AdsObserver{
	private boolean topAddFocused,bottomAddFocused;
	public static Image topAdd,bottomAdd,messageBox;
	public static String topAddURL = "";
	public static String bottomAddURL = "";
	/**
	 * Public static so other classes can read the layout; the two ad heights are the margins the
	 * hen line, the basket and the footer are placed against.
	 */
	public static int topAddHeight,bottamAddHeight,screenWidth,screenHeight;
	/**
	 * -1 means no movement; the left key or a leftward drag sets 1 and the right key sets 0, and
	 * any key or pointer release resets it.
	 */
	public static int moveDirection = -1;
	private int henLineY = 0;
	private int maxEggs = 3; 
	private int maxShits = 3;
	private int maxFlyingInfos = 10;
	private Hen hen;
	private Timer timer;
	public Basket basket;
	/**
	 * Slots are reused: a null entry is free, and a spawn with no free slot is dropped.
	 */
	private Shit[] shits = new Shit[maxShits];
	private Egg[] eggs = new Egg[maxEggs];
	private Font largeFont ; 
	public RMS gameRMS;
	private PowerObjects powerObject;
	private Spiders spider;
	private Snake snake;
	private int lineHeight;
	private int life = 5;
	public static int score = 0;
	private int level = 1;
	private Image backImage,pauseImage,resumeImage;
	/**
	 * Target score for each level, compared with exact equality in checkGameStatus.
	 */
	public static int[] levelArr  = {350,1000,1800,2800,4000};
	private ShowFlyingInfo[] flyingInfos = new ShowFlyingInfo[maxFlyingInfos];
	private int state = 0;
	private Font smallFont;
	private Image backgroundImage =null;
	private Image eggCrackedImage;
	public GetAds getAds = null;
	/**
	 * Counts paint calls during play; genratePowerObjects acts once it reaches 300.
	 */
	private int powerTimer = 0 ;
	/**
	 * Its parity decides which banner an incoming ad replaces: odd for top, even for bottom, so
	 * the first ad goes to the top.
	 */
	private int adsCount = 1;

	public MainGameCanvas() {
		this.setFullScreenMode(true);
		screenWidth = this.getWidth();
		screenHeight = this.getHeight();
		hen = new Hen(this);
		basket = new Basket();
		largeFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		getAds = new GetAds(ApplicationMidlet.midlet,ConfigValue.SmIdint,screenWidth,screenHeight,ConfigValue.OnOffPath,this);
		lineHeight = largeFont.getHeight()+2;
		gameRMS = new RMS();
		try {
			backImage = Image.createImage("/back.png");
			pauseImage = Image.createImage("/pause.png");
			resumeImage = Image.createImage("/resume.png");
			// Placeholder banners are made only on screens wider than 128; each is scaled to the
			// screen width minus 40 and to 10 percent of the height, capped at 40 px.
			if(screenWidth > 128){
				int h = CommanFunctions.getPercentage(screenHeight,10);
				if(h > 40)
					h = 40;
				topAdd = Image.createImage("/topadd.png");
				topAdd = CommanFunctions.scale(topAdd,screenWidth-40,h);
				topAddHeight = topAdd.getHeight()+2;
				
				bottomAdd = Image.createImage("/bottamad.png");
				bottomAdd = CommanFunctions.scale(bottomAdd,screenWidth-40,h);
				bottamAddHeight = bottomAdd.getHeight()+2;
				// Screens 220 px tall or less reserve no space for a bottom banner.
				if(screenHeight <= 220)
					bottamAddHeight = 0; 
				layoutElements(topAddHeight, bottamAddHeight);
				basket.setBasketPosition(0, screenHeight-(bottamAddHeight+5));
			}
			eggCrackedImage = Image.createImage("/game/eggbracked.png");
			loadBackground();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Started only after images and layout exist, because the timer, the ad callback and the
		// updater all lead to repaints.
		startTimer();
		startAds();
		 Thread  thread = new Thread(new PeriodicUpdater(this));
		    thread.start();
	}
	private void startAds(){
		// When the two flags match, the ad library fetches the banner on its own thread and the
		// BannerAdLoader thread is skipped.
		if(ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)){
			getAds.getAdsBannerInThread(false);
			return;
		}
		 Thread  thread = new Thread(new   BannerAdLoader(this));
		    thread.start();
	}
	public void adsReceived(Vector ads) {
		try{
			System.out.println("adsReceived "+ads);
			// Expects the banner image at index 0 and its URL at index 1; a shorter vector changes
			// no banner, but layout, repaint and the counter still run.
			if(ads!= null && ads.size() >= 2){
				if(adsCount % 2 != 0 ){
					topAdd = (Image)ads.elementAt(0);
					// Unlike the constructor, no 2 px gap is added to the top height here.
					topAddHeight = topAdd.getHeight();
					topAddURL = (String)ads.elementAt(1);
					System.out.println("topAddURL recive "+topAddURL);
				}else{
					bottomAdd = (Image)ads.elementAt(0);
					bottamAddHeight = bottomAdd.getHeight()+2;
					bottomAddURL = (String)ads.elementAt(1);
					System.out.println("bottomAddURL recive "+bottomAddURL);
				}
			}
			layoutElements(topAddHeight, bottamAddHeight);
			repaint();
			adsCount++;
		}catch(Exception e){
			
		}
	}
	public void adsReceivedError(int errorCode) {
	}
	private void loadBackground() {
		try {
		   String path = "";
		   int levelNumber = 0;
		   // Levels 1 to 3 have their own images; from level 4 on, level % 3 is used with 0 mapped
		   // to 1, so level 4 loads 1.png and level 5 loads 2.png.
		   if(level < 4)
			   levelNumber = level;
		   else
			   levelNumber = level % 3;
		   if(levelNumber == 0)
			   levelNumber = 1;
		   path = "/game/levelBackground/"+levelNumber+".png";
		   System.out.println("PAth "+path);
			backgroundImage = Image.createImage(path);
			// Backgrounds are used unscaled only on a 240x320 screen; every other size is
			// stretched to fit.
			if(screenWidth != 240 || screenHeight != 320)
				backgroundImage = CommanFunctions.scale(backgroundImage, screenWidth, screenHeight);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void layoutElements(int topheight,int bottamHeight){
		// On short screens the bottom margin is one text line instead of the banner height.
		if(screenHeight <= 220)
			bottamHeight = lineHeight;
		// The hen sits under the top banner and the score bar, and henLineY is its lower edge,
		// where the white line is drawn.
		hen.setCordinates(hen.henXcord, (topheight+lineHeight));
		henLineY = topheight+hen.getHenHeight()+lineHeight;
		System.out.println("setValueWithAdd "+henLineY+"   "+hen.getHenHeight());
		basket.setBasketPosition(Basket.basketX, screenHeight-(bottamHeight+5));
	}
	protected void paint(Graphics g) {
		g.setFont(largeFont);
		g.setColor(0x8f55bf);
		g.fillRect(0, 0, screenWidth, screenHeight);
		if(backgroundImage != null )
			g.drawImage(backgroundImage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
		if(state == 0){
			g.setColor(0xffffff);
			g.fillRoundRect(0,(screenHeight/2)-20, screenWidth,40, 30, 30);
			g.setColor(0);
			// Shows the target score while the level has an entry in levelArr.
			if(level <= levelArr.length)
				g.drawString(Constants.TEXTTARGETSCORE+" "+levelArr[level-1], screenWidth/2, (screenHeight/2)-lineHeight/2, Graphics.HCENTER|Graphics.TOP);
			else
				g.drawString(Constants.TEXTALLLEVELSDONE, screenWidth/2, (screenHeight/2)-lineHeight/2, Graphics.HCENTER|Graphics.TOP);
			CommanFunctions.drawFooter(g, Constants.TEXTOK, Constants.TEXTBACK, 
					screenWidth, (screenHeight-bottamAddHeight), smallFont, largeFont);
		}else if(state == 1){
			if(hen != null ){
				hen.paint(g);
				// Once the hen passes the right edge it wraps to just off the left edge and its
				// egg positions are reset for the next pass.
				if(hen.henXcord > screenWidth){
					hen.henXcord = -hen.getHenWidth();
					hen.setEggPositions();
					System.out.println("round++");
				}
			}
			g.setColor(0xffffff);
			g.drawLine(0, henLineY, screenWidth, henLineY);
			drawEgg(g);
			
			if(spider != null ){
				spider.paint(g);
				if(spider.spiderY > screenHeight){
					spider = null;
				}
			}
			
			drawShit(g);
			if(basket != null){
				basket.drawBasket(g);
				basket.move();
			}
			drawFInfo(g);
			g.setColor(0xffffff);
			// The score bar is drawn after the moving objects so that it covers any that pass
			// under it.
			g.fillRect(0, topAddHeight, screenWidth, lineHeight);
			g.setColor(0);
			g.drawString("Level "+level, 0, topAddHeight+1, 0);
			g.drawString("Score "+score, screenWidth/2, topAddHeight+1, Graphics.HCENTER|Graphics.TOP);
			g.drawString("Life "+life, screenWidth, topAddHeight+1, Graphics.RIGHT|Graphics.TOP);
			/**Snake**/
			if(snake != null ){
				snake.paint(g);
				if(snake.spiderY > screenHeight){
					snake = null;
				}
			}
			if(powerObject != null){
				powerObject.paint(g);
				if(powerObject.objectX > screenWidth || powerObject.objectY > screenHeight)
					powerObject = null;
			}
			// Spawning and collision tests run from paint, so game logic advances once per repaint
			// while playing.
			genratePowerObjects();
			checkSpiderEggCollision();
			// A snake that touches the basket ends play on the cracked-egg screen (state 5) and is
			// removed.
			if(snake != null && basket != null &&this.snake.spiderSprite.collidesWith(basket.basket, topAddFocused)){
				state = 5 ;
				snake = null;
			}
			// On touch screens the basket collects only type 4 power objects, and other types must
			// be tapped (see pointerPressed); with keys the basket collects any type. Each catch
			// gives one life and 25 points, then rechecks the level and game-over conditions.
			if(MainCanvas.isTouchEnable){
				if( basket != null && powerObject != null && powerObject.objectType == 4){
					if(basket.basket.collidesWith(powerObject.powerSprite, true)){
						genrateFInfo(powerObject.objectX, powerObject.objectY, "Life+1",0x629421);
						powerObject = null;
						life++;
						score = score + 25;
						checkGameStatus();
					}
				}
			}else{
				if(basket != null &&  powerObject != null){
					if(basket.basket.collidesWith(powerObject.powerSprite, true)){
						genrateFInfo(powerObject.objectX, powerObject.objectY, "Life+1",0x629421);
						powerObject = null;
						life++;
						score = score + 25;
						checkGameStatus();
					}
				}
			}
			CommanFunctions.drawFooter(g, Constants.TEXTPAUSE, Constants.TEXTBACK, 
					screenWidth, (screenHeight-bottamAddHeight), smallFont, largeFont);
		}else if(state == 4){
			g.setColor(0xffffff);
			g.fillRoundRect(0,(screenHeight/2)-20, screenWidth,40, 30, 30);
			g.setColor(0);
			g.drawString(Constants.TEXTLEVELCOM, screenWidth/2, (screenHeight/2)-lineHeight/2, Graphics.HCENTER|Graphics.TOP);
			CommanFunctions.drawFooter(g, Constants.TEXTNEXTLEVEL, Constants.TEXTBACK, 
					screenWidth, (screenHeight-bottamAddHeight), smallFont, largeFont);
		}else if(state == 3){
			g.setColor(0xffffff);
			g.fillRoundRect(0,(screenHeight/2)-20, screenWidth,40, 30, 30);
			g.setColor(0);
			g.drawString(Constants.TEXTGAMEOVER, screenWidth/2, (screenHeight/2)-lineHeight/2, Graphics.HCENTER|Graphics.TOP);
			CommanFunctions.drawFooter(g, Constants.TEXTSUBMITSCORE, Constants.TEXTBACK, 
					screenWidth, (screenHeight-bottamAddHeight), smallFont, largeFont);
		}else if(state == 2){
			g.setColor(0xffffff);
			g.fillRoundRect(0,(screenHeight/2)-20, screenWidth,40, 30, 30);
			g.setColor(0);
			g.drawString(Constants.TEXTPAUSE, screenWidth/2, (screenHeight/2)-lineHeight/2, Graphics.HCENTER|Graphics.TOP);
			CommanFunctions.drawFooter(g, Constants.TEXTRESUME, Constants.TEXTBACK, 
					screenWidth, (screenHeight-bottamAddHeight), smallFont, largeFont);
		}else if(state == 5){
			g.drawImage(eggCrackedImage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
			CommanFunctions.drawFooter(g, Constants.TEXTRESUME, Constants.TEXTBACK, 
					screenWidth, (screenHeight-bottamAddHeight), smallFont, largeFont);
		}
		
		// The top banner is drawn last so it stays above the game; when focused by the up key it
		// gets a white highlight.
		if(topAdd != null ){
			if(topAddFocused){
				g.setColor(0xffffff);
				g.fillRect(0, 0, screenWidth, topAdd.getHeight()+5);
			}
			g.drawImage(topAdd, screenWidth/2, 1, Graphics.TOP|Graphics.HCENTER);
		}
		// With keys, the bottom banner is shown only on screens taller than 220 px; on touch
		// screens that strip becomes a control bar with pause or resume on the left and back on
		// the right, and its height becomes the footer margin.
		if(!MainCanvas.isTouchEnable)
			if(screenHeight > 220){
				drawBottom(g,0);	
			}else{
				bottamAddHeight = 0;
			}	
		else{
			bottamAddHeight = backImage.getHeight();
			g.setColor(0xffffff);
			g.fillRect(0,(screenHeight-backImage.getHeight()), screenWidth,backImage.getHeight());
			g.setFont(smallFont);
			g.setColor(0);
			g.drawString("Drag From Here", screenWidth/2, screenHeight, Graphics.HCENTER|Graphics.BOTTOM);
			g.setFont(largeFont);
			g.drawImage(backImage,screenWidth, screenHeight, Graphics.RIGHT|Graphics.BOTTOM);
			if(state == 2)
				g.drawImage(resumeImage,0 , screenHeight, Graphics.LEFT|Graphics.BOTTOM);
			else
				g.drawImage(pauseImage,0 , screenHeight, Graphics.LEFT|Graphics.BOTTOM);
		}
	}
	/**
	 * offset lifts the banner above the bottom edge; the highlight spans the banner plus 4 px.
	 */
	public void drawBottom(Graphics g,int offset){
		if(bottomAdd != null ){
			if(bottomAddFocused){
				g.setColor(0xffffff);
				g.fillRect(0, screenHeight-(bottomAdd.getHeight()+offset+2), screenWidth, bottomAdd.getHeight()+4);
			}
			g.drawImage(bottomAdd, screenWidth/2, (screenHeight-offset), Graphics.BOTTOM|Graphics.HCENTER);
		}
	}
	public void drawShit(Graphics g){
		for(int i = 0;i < maxShits;i++){
			if(shits[i] != null){
				shits[i].paint(g);
				// Droppings are tested against the basket only once below mid-screen, and the slot
				// is freed when one hits the basket or vanishes.
				if(shits[i].shitY > (screenHeight/2)){
					shits[i].shitCollideBasket();
					if(shits[i].collideShit || shits[i].isVanish)
						shits[i] = null;
				}
			}
		}
	}
	public void drawEgg(Graphics g){
		for(int i = 0 ;i < maxEggs ;i++){
			if(eggs[i] != null){
				eggs[i].paint(g);
				// An egg below mid-screen frees its slot when caught, or when it has expired and
				// its crack count has reached 4.
				if(eggs[i].eggY > (screenHeight/2)){
					eggs[i].check_EGG_Basket_Collide();
					if(eggs[i].collide)
						eggs[i] = null;
					else if(eggs[i].eggYExpire && eggs[i].crackedCount==4)
						eggs[i] = null;
				}
			}
		}
	}
	
	public void drawFInfo(Graphics g){
		for(int i = 0;i < maxFlyingInfos;i++){
			if(flyingInfos[i] != null){
				flyingInfos[i].paint(g);
				// Floating texts are freed once they rise above the top edge.
				if(flyingInfos[i].yCord < 0)
					flyingInfos[i] =  null;
			}
		}
	}
	public void nullFInfo(){
		for(int i = 0;i < maxFlyingInfos;i++){
			if(flyingInfos[i] != null)
				flyingInfos[i] = null;
		}
	}
	public void nullEgg(){
		for(int i = 0;i < maxEggs;i++){
			if(eggs[i] != null)
				eggs[i] = null;
		}
	}
	public void nullShit(){
		for(int i = 0;i < maxShits;i++){
			if(shits[i] != null)
				shits[i] = null;
		}
	}
	
	public void checkGameStatus(){
		if(level <= levelArr.length )
			if(score == levelArr[level-1]){
				state = 4;
			}
		// Life 0 still plays; only a negative life ends the game, and this check runs second, so
		// game over wins when both hold.
		if(life <0 ){
			state = 3;
		}
	}
	
	public void startTimer(){
		// The null check stops a second timer being scheduled; stopTimer nulls the field so the
		// timer can be started again.
		if(timer == null){
			timer = new Timer();
			timer.schedule(new UpdateTask(this), 100L, 100L);
		}
	}
	// x of the last pointer press, used to pick the drag direction
	private int pointerX; 
	public void genrateFInfo(int x,int y,String info,int color){
		for(int i = 0;i < maxFlyingInfos;i++){
			if(flyingInfos[i] == null){
				flyingInfos[i] = new ShowFlyingInfo(x,y,info,color);
				return;
			}
		}
	}
	public void genratePowerObjects(){
		powerTimer++;
		// Spawns a power object only after 300 counted frames and only while none is on screen,
		// then resets the count.
		if(powerTimer >= 300 &&  this.powerObject == null &&  level > 0){
			powerTimer = 0 ;
			int x = 0; 
			int y = 0;
			int type = CommanFunctions.randam(1, 5);
			// A random 5 is folded into type 4, so type 4 is drawn for two of the results.
			if(type == 5)
				type = 4;
			System.out.println("Power Type "+type);
			x = CommanFunctions.randam(20, screenWidth-20);
			// Type 1 starts within 50 px of mid-screen, type 4 at the hen's mid-height, and the
			// rest on the basket line, with type 2 at the left edge; with keys every type starts
			// at y 0.
			if(type == 1)
				y = CommanFunctions.randam(screenHeight/2 -50, screenHeight/2+50);
			else if(type == 4)
				y = hen.henYcord + hen.getHenHeight()/2;
			else{
				y = screenHeight-(bottamAddHeight+5);
				if(type == 2)
					x = 0;
			}
			if(!MainCanvas.isTouchEnable)
				y = 0;
			powerObject = new PowerObjects();
			powerObject.setPower(x, y, type);
			if(level > 0 ){
				// About half the spawns also add an enemy: a low second roll asks the hen to spawn
				// a spider, otherwise a snake starts just above the screen near the hen.
				int enemyChance = CommanFunctions.randam(0, 10);
				if(enemyChance < 5){
					int enemyType = CommanFunctions.randam(0, 3);
					if(enemyType <2)
						Hen.isGenSpider = true;
					else
						genrateSnake(hen.henXcord-hen.getHenWidth()/2, -5);
				}
			}
		}
	}
	public void genrateSpider(int x,int y){
		// Only one spider and one snake can exist at a time; requests while one is live are
		// ignored.
		if(spider == null){
			spider = new Spiders();
			spider.setXYCordinates(x, y);
		}
	}
	public void genrateSnake(int x,int y){
		if(snake == null){
			snake = new Snake();
			snake.setXYCordinates(x, y);
		}
	}
	public void genrateShit(int x,int y){
		for(int i = 0;i < maxShits;i++){
			if(shits[i] == null){
				shits[i] = new Shit(this);
				// The third argument grows with level: 4 + level * 2, so 6 at level 1 and 14 at
				// level 5.
				shits[i].setShitXY(x,y , 4+(level<<1));
				return;
			}
		}
	}
	
	public void genrateEgg(int x,int y){
		for(int i = 0;i < maxEggs;i++){
			if(eggs[i] == null){
				eggs[i] = new Egg(this);
				eggs[i].setEggXY(x,y , 4 + (level<<1));
				return;
			}
		}
	}
	private void checkSpiderEggCollision(){
		for(int i = 0 ;i < maxEggs ;i++){
			if(eggs[i] != null && spider != null && spider.spiderSprite.collidesWith(eggs[i].egg, true)){
				// An egg touched by the spider is pushed 50 px below the screen, which drawEgg
				// then handles as an egg below mid-screen.
				eggs[i].eggY = screenHeight + 50 ;
				spider.isShowAnimatio = true;
			}
		}
	}
	
	public void stopTimer(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}
	
	protected void pointerPressed(int x, int y) {
		// Remembered so pointerDragged can tell the drag direction from the press point.
		pointerX = x;
		// Tapping strictly inside a power object collects it, with the same reward as a basket
		// catch.
		boolean powerCollide = powerObject != null  && x > powerObject.getX() && x < powerObject.getX()+powerObject.getW() && y > powerObject.getY() && y < powerObject.getY()+powerObject.getH();
		if(powerCollide){
			powerObject = null;
			life++;
			score = score + 25;
			checkGameStatus();
			genrateFInfo(x, y, "Life+1",0x629421);
		}
		// The bottom corners act as soft keys and return at once, so a tap there never opens an
		// ad.
		if(x< pauseImage.getWidth() && y > screenHeight-pauseImage.getHeight()){
			keyPressed(-6);
			return;
		}else if(x >screenWidth-backImage.getWidth() && y > screenHeight-backImage.getHeight()){
			keyPressed(-7);
			return;
		}
		if(topAdd != null && y > 1 && y < topAdd.getHeight() && x > (screenWidth/2)-(topAdd.getWidth()/2)&& x < (screenWidth/2)+(topAdd.getWidth()/2)){
			ApplicationMidlet.midlet.iOpenUrl(topAddURL);
		}
		repaint();
	}
	protected void pointerReleased(int x, int y) {
		moveDirection = -1;
	}
	protected void pointerDragged(int x, int y) {
		// Drags count only during play and inside the bottom control strip; the direction is
		// measured from the press point, not the last drag position.
		if(state == 1 && y > screenHeight-backImage.getHeight()){
			if(pointerX > x)
				keyPressed(-3);
			else
				keyPressed(-4);
			System.out.println("drag basket");
		}
	}
	
	protected void keyReleased(int keyCode) {
		super.keyReleased(keyCode);
		moveDirection = -1;
	}
	
	// -1..-4: up, down, left, right; -5 and 53: select; -6 / -7: left / right soft key
	public void keyPressed(int keyCode) {
		// Left and right also clear banner focus, so a later select press does not open an ad.
		switch (keyCode) {
		case -3:
			topAddFocused = false;
			bottomAddFocused= false;
			moveDirection = 1;
			break;
		case -4:
			topAddFocused = false;
			bottomAddFocused= false;
			moveDirection = 0;
			break;
		case -1:
			topAddFocused = true;
			bottomAddFocused= false;
			break;
		case -2:
			topAddFocused = false;
			bottomAddFocused= true;
			break;
		case -7:
			// While playing the back key pauses; from any other state it returns to the main
			// canvas, resetting first after game over.
			if(state == 1)
				state = 2;
			else{
				if(state == 3)
					resetGame();
				ApplicationMidlet.midlet.callMainCanvas();
			}
			break;
		case -5:
		case 53: 
			if(topAddFocused)
				ApplicationMidlet.midlet.iOpenUrl(topAddURL);
			else if(bottomAddFocused)
				ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);	
			break;
		case -6:
			// The left soft key advances through the states; finishing a level raises it until the
			// last entry of levelArr, keeps the score and clears eggs, droppings, floating texts
			// and the spider.
			if(state == 0)
				state = 1;
			else if(state == 4){
				if(level < levelArr.length)level++;
				spider = null;
				nullFInfo();
				nullEgg();
				nullShit();
				loadBackground();
				state = 0;
			}else if(state == 3){
				// The final score is handed to RMS and a name is requested before the game resets.
				RMS.finalScore = score;
				gameRMS.enterName();
				resetGame();
			}else if(state == 1)
				state = 2;
			else if(state == 2)
				state = 1;
			else if(state == 5)
				state = 1;
			break;
		}
	}
	public int getLife() {
		return life;
	}
	public void setLife(int life) {
		this.life = life;
	}
	/**
	 * Restores level 1, five lives and a zero score, and returns to the target screen with the
	 * level 1 background.
	 */
	public void resetGame(){
		nullFInfo();
		nullEgg();
		nullShit();
		spider =null;
		level = 1;
		life = 5;
		loadBackground();
		state = 0;
		score = 0;
	}
	final void repaintScreen(){
		repaint();
	}
	/**
	 * These static helpers give package-level access to the private startAds and layoutElements.
	 */
	static void initAds(MainGameCanvas canvas) {
		canvas.startAds();
	}
	static void layoutCanvas(MainGameCanvas canvas, int topHeight, int bottomHeight) {
		canvas.layoutElements(topHeight, bottomHeight);
	}
}

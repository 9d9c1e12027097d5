/*
 * Runs a horse-racing betting game on a Nokia full-screen canvas. The integer screenState decides
 * what paint draws and how keyPressed reacts, and the key handlers move between screens by
 * assigning it. The constructor starts a StartupThread that loads images and saved data behind a
 * progress bar, then shows the title screen. From there the player picks a horse, bets, and races
 * five horses; their movement is advanced inside paint, so the race moves on once per repaint.
 * Race payouts, shop purchases and settings are written through SaveData, and many fields are
 * static, so the game has a single shared state.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class RaceCanvas extends FullCanvas
{
		     boolean showStats = false;//set to true to show health and stamina
			 public Derby midlet;
			
			 /**
			  * Device key codes for the game actions, read once in the constructor with
			  * getKeyCode. The key handlers compare incoming codes against these alongside the
			  * numeric keys and fixed negative codes.
			  */
			 protected int keyFire,keyLeft,keyRight,keyUp,keyDown;
			 
	         public static Random random = new Random();
      	     /**
      	      * Off-screen image used only when the device does not double-buffer. Each frame is
      	      * drawn into it and then copied to the screen in one drawImage.
      	      */
      	     static Image buffer = null;
      	     String message="";
      	     static int screenHeight, screenWidth;
      	     boolean raceStarted=false;
      	     boolean raceFinished=false;
      	     /**
      	      * Number of frames painted on the race screen before the start. drawRace counts it up
      	      * and starts the race once it passes 30.
      	      */
      	     static int countdownTicks=0;
      	     /**
      	      * Selects the current screen. -1 is loading, 0 title, 1 main menu, 8 main menu with
      	      * Continue, 2 help, 3 controls, 4 race, 5 record, 6 settings and 7 about. 9 is the
      	      * stable and bet menu, 10 horse select and 11 shop. 102 is no horse, 105 race result,
      	      * 106 bet amount, 107 and 108 the shop items, and 333 and 444 refusal messages.
      	      */
      	     public static int screenState = 0;
      	     Track track;
      	     /**
      	      * Player horse stats for the current game. They are set from the per-horse tables
      	      * when a horse is confirmed, raised by shop purchases, and shown on the bet, record
      	      * and race screens. In a race, health/10 caps how far a held right key can raise the
      	      * horse's speed.
      	      */
      	     static int stamina=0;
      	     static int health=0;
      	     static int speed=0;
      	     static int tickCounter=0;
      	     
      	     Image logoImage; 
      	     
      	     /**
      	      * Number of horses in every race. createHorses fills slots 0 to 4 by explicit index
      	      * and getPlace ranks among this many, so the two must agree.
      	      */
      	     static final int horseCount=5; 
      	     Horse[] horses; 
      	     
      	     static int lapCount=5; 
      	     /**
      	      * loadImages bumps loadProgress once per resource group, seven times in all to match
      	      * loadTotal, and drawLoadingBar turns the count into a bar width.
      	      */
      	     public static int loadTotal = 7;
    	     public static int loadProgress = 0; 
    	     public static boolean imagesLoaded = false;
    	     int lastFrame=0;
    	     int pendingIndex=0;
    	     /**
    	      * Name of the jockey. When it is null the bet screen falls back to the Select horse
    	      * menu and the record screen shows No Record.
    	      */
    	     String jockey=null;
    	     /**
    	      * Copied from selectedHorse when a horse is confirmed. When selectedHorse is 3,
    	      * createHorses uses it to choose the field layout.
    	      */
    	     int difficulty=0;
     		 
     		 Image titleImage;
     		
     		 Image gateStandImage;
     		 Image frontGateImage;
     		 Image wallImage;
     		
     	     Image arrowImage;

     		 SoundManager soundManager;
     		 public static boolean soundOn = true;
     		 
     		 boolean busy = false;
     		 
     		 SaveData saveData;
     		
     		 static String blankText = new String();
     		 
     		 int scrollOffset=0;
     		
     		boolean gameOver=false;
     		boolean resetPending=false;
     		
     		 Image grassImage;
     		
     		 Image horseShoeImage;
     		
     		 Image ballImage; 
     		
     		 Image healthIcon;
     		
     		 Image staminaIcon;
     		 
     		 /**
     		  * Text lines filled by loadText and drawn by drawAbout and drawHelp. Each
     		  * '~'-terminated line takes one entry, so a text file can hold at most 30 such lines.
     		  */
     		 String[] textLines=new String[30];
     		 
     		private StartupThread loaderThread=null;
     		
     		 Image horseStrip;
     
     		 static int resetCounter=0;
     				
     		 /**
     		  * Start slot picked by createHorses for the chosen layout: row 0 lane 2, row 0 lane
     		  * 1, or row 1 lane 2.
     		  */
     		 int playerRow=0;
     		 int playerLane=0;
     		 
     		 /**
     		  * Pool of values sampled by createHorses. The player draws from indices 0 to 4 (6, 8,
     		  * 7, 9, 9). Each rival draws only from the even indices 0 to 8, which hold 6, 7, 9, 8
     		  * and 7.
     		  */
     		 int [] randomSpeeds={6,8,7,9,9,7,8,9,7,6};
     		
     		 int grassPage=0;
     		 int shoePage=0;
     		 
     		 static boolean bankrupt=false;
     		 
     		  static int selectedHorse=0;
     		
     		 //horse properties
     		  Image[] images; 
     		 /**
     		  * The tables below are indexed by selectedHorse, 0 to 2, and must stay the same
     		  * length. The draw methods compare horseNames entries against these same literals, so
     		  * renaming a horse means changing those comparisons too.
     		  */
     		 String[] horseNames={"JAVA GOLD","GALLANT FOX","EXTERMINATOR"};
     		 /**
     		  * Payout multiplier for a win, shown as 1:odds. A winning bet adds betAmount times
     		  * this entry, so a $20 bet on odds 3 adds $60.
     		  */
     		 int[] oddsTable={4,3,2};
     		 int[] healthTable={100,100,90};
     		 int[] staminaTable={80,90,85};
     		 int[] baseSpeeds={10,10,9};
     		 int betAmount=0;
     		 /**
     		  * Starting money. It is restored to 200 when a horse is confirmed after going
     		  * bankrupt or with no jockey set.
     		  */
     		 int balance=200;
     		 /**
     		  * Cap on a single bet; the bet-amount buttons never leave betAmount above it.
     		  */
     		 int maxBet=100;
     		 
     		 /**
     		  * Pixel offset into horseStrip on the horse-select screen. It is moved toward
     		  * selectedHorse*35 a few pixels per repaint, which makes the strip slide.
     		  */
     		 int horseOffset=0;
     		 /**
     		  * Highlighted row on whichever menu is showing. Its valid range depends on
     		  * screenState: 0 to 7 on the main menu with Continue, 0 to 4 on the bet-amount
     		  * screen. This is why most state changes reset it.
     		  */
     		 static int menuIndex=0;
     		 static int spareValue=0;
     		 static boolean spareFlag=false;
     		 static final int spareLimit=6;
     		 
     		 int aboutPage=0;
     		 int helpPage=0;
     		 
     		 /**
     		  * Player's finishing place, frozen by drawRace when the finish is crossed. It is 0
     		  * until then and is cleared by resetRace.
     		  */
     		 static int  raceRank=0;
     		 
     		 /**
     		  * Flips between 0 and 2 on each race frame so the start arrow shifts by two pixels
     		  * back and forth.
     		  */
     		 int wobble=0;
     		 /**
     		  * Scratch array that getPlace fills with horse x positions and sorts.
     		  */
     		 int[] sortedPositions=new int[horseCount];
     			
     		 /**
     		  * Race counters and clock. drawRace advances them once per elapsed timer step while
     		  * the race runs, and resetRace clears them.
     		  */
     		 static int distance=0;
     		 int minutes=0;
     		 int seconds=0;
     		 int tenths=0;
     		        
     		 static int strides=0;
     		
     		 static int timerInterval=10;
     		 /**
     		  * Last clock step seen, in units of timerInterval milliseconds. The (int) cast
     		  * applies to the millisecond count before the division, and the first value is taken
     		  * when the class loads.
     		  */
     		 static int lastTickTime=(int) System.currentTimeMillis()/timerInterval;
     		 
     		 private static int spareCounter=1;
     		 
     		 /**
     		  * True while a race is paused. The main menu then shows Continue at the top under
     		  * state 8, which pushes every other item down one index.
     		  */
     		 static boolean hasSavedGame=false;
     		 /**
     		  * Set on each accepted key press and cleared on release, so keyPressed acts once per
     		  * physical press. Held keys reach the race through keyRepeated instead.
     		  */
     		 static int keyLock=0;
     		 
     		 /**
     		  * Stores the MIDlet, caches the screen size and key codes, and creates the back
     		  * buffer when needed. The StartupThread comes last because its thread starts painting
     		  * the loading screen at once and needs those values.
     		  */
     		 public RaceCanvas(Derby midlet)
     		        {
     		        	     this.midlet=midlet;
     		        		
     		        		screenWidth  = getWidth();
     		        		screenHeight = getHeight();
     		        		keyFire = getKeyCode(Canvas.FIRE);
     		        		keyLeft = getKeyCode(Canvas.LEFT);
     		        		keyRight = getKeyCode(Canvas.RIGHT);
     		        		keyUp = getKeyCode(Canvas.UP);
     		        		keyDown = getKeyCode(Canvas.DOWN);
     		        	
     		        		// paint decides between drawing directly and drawing into the buffer
     		        		// by checking buffer against null, so the buffer is created only here.
     		        		if (!isDoubleBuffered())
     		        			buffer = Image.createImage(screenWidth, screenHeight);
     		        		
     		        	    loaderThread=new StartupThread(this);
     		        		
     		        }
     		 
     		 //*******************
    	    	public void loadImages() 
    	    	{
    	    	   // Loads resources in seven groups. After each group it increments loadProgress
    	    	   // and calls repaint then serviceRepaints, which forces the loading bar to
    	    	   // redraw while this method runs on the startup thread.
    	    	   try 
    	    	    {
    	    			  	arrowImage=Image.createImage("/arrow.png");
    	    			  	healthIcon=Image.createImage("/health.png");
    	    			  	loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  	
    	    			  	// The SoundManager is built between the image loads, so its setup
    	    			  	// counts toward the same progress step as the stamina icon.
    	    			  	soundManager=new SoundManager(midlet);
    	    			   	staminaIcon=Image.createImage("/stamina.png");
    	    			  	loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  	
    	    			  	grassImage=Image.createImage("/grass.png");
    	    			    horseShoeImage=Image.createImage("/horsesho.png");
    	    			    Horse.loadFrames();
    	    			  	loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  	
    	    			  	titleImage=Image.createImage("/title.png");
    	    			    ballImage=Image.createImage("/sball.png");
    	    			    loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  	
    	    			  	gateStandImage=Image.createImage("/gate_stand.png");
    	    			    frontGateImage=Image.createImage("/front_gate.png");
    	    			    loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  
    	    			  	horseStrip=Image.createImage("/horsestrip.png");
    	    			  	loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  	
    	    			  	wallImage=Image.createImage("/wall1.png");
    	    			  	loadProgress++;
    	    			  	repaint();
    	    			  	this.serviceRepaints();
    	    			  	// Set only once every group has loaded. An IOException on any image
    	    			  	// skips the remaining loads, leaving their image fields null and this
    	    			  	// flag false.
    	    			  	imagesLoaded = true;
    	    	    }
    	    	    catch(IOException e)
    	    	    { 
    	    	    	System.out.println("Error loading images : "+e); 
    	    	    }
    	    	}
   		 
   //*********************************
   		
   		public 	 void drawLoadingBar(Graphics g) 
  		 {
  			// Clears the screen to black and centers the logo, then draws a 108-pixel bar at y 110
  			// with a red fill over a white track.
  			g.setColor(0x000000);
  			g.fillRect(0, 0, screenWidth, screenHeight);
  			g.setClip(0, 0, screenWidth, screenHeight);
  			 g.drawImage(logoImage, (screenWidth/2)-(logoImage.getWidth()/2), (screenHeight/2)-(logoImage.getHeight()/2), Graphics.TOP|Graphics.LEFT);
  			 //Fill the progress bar
  			 g.setColor(0xFFFFFF);
  			 g.fillRect(10,110, 108, 6);
  			 g.setColor(0xFF0000);
  			 // The fill uses whole-number steps: 108/7 is 15, so after three groups the fill is 45
  			 // pixels. Seven steps reach only 105, so once loadProgress reaches 6 the bar is drawn
  			 // at its full 108.
  			 int percent = (108/loadTotal)*loadProgress;
              
  			 g.fillRect(10,110, percent, 6);
  			 
  			 if (loadProgress>=(loadTotal-1))
  				 g.fillRect(10,110, 108, 6);
  			 g.setColor(0xFCFF00);
  			 
  			 g.drawRect(10,109, 108, 6);
  		 }
   	
   //*******************************
   		
   		public void resetRace()
   		{
   			// Prepares a fresh race: it reloads track level 1, builds new horses on it, and clears
   			// the start flags, countdown, clock and rank. track must already exist; it is created
   			// when the title screen is left.
   			resetCounter=0;
   			track.loadLevel(1);
   		    createHorses();
   		  
   		    raceStarted=false;
   			raceFinished=false;
   			countdownTicks=0;
   			distance=0;
   			minutes=0;
   			seconds=0; 
   			tenths=0;
   			strides=0;
   			
   			raceRank=0;
   			resetCounter=0;
   		}
   		
     		// sets horse speeds and positions randomly
     		public void createHorses()
     		{
     			//pick distinct random indices
     			int layout=0;
     			// Shifting right by one clears the sign bit, so the modulo gives 0 to 4. The
     			// player's randomSpeeds entry is taken from this m.
     			int m=Math.abs((random.nextInt()>>>1)%(horseCount));
     			int k=m;
     			// k is drawn again until it differs from m, and l until it differs from both, so
     			// the three indices end up distinct.
     			while(k==m)
     			{
     				k=Math.abs((random.nextInt()>>>1)%(horseCount));
     			}	 
     			int l=0;
     			boolean unoccupied=true;
     			while(unoccupied)
     			{
     				 l=Math.abs((random.nextInt()>>>1)%(horseCount));
     				 if(l!=k && l!=m) unoccupied=false;
     				
     			}
     			int count=0;
     			
     			// A new array on every call, so horses from a previous race are dropped, not
     			// reused.
     			horses=new Horse[horseCount];
     			// selectedHorse 3 is outside the three-horse tables, so in that case the stored
     			// difficulty picks the layout instead. layout 1 and 2 each get their own rivals
     			// and start slot; every other value falls to the last layout.
     			if(selectedHorse==3)
     			{
     				horses[0]=new Horse(1,0,true,randomSpeeds[m],this,difficulty);
     				layout=difficulty;
     			}	
     			else{ 
     				horses[0]=new Horse(1,0,true,randomSpeeds[m],this,selectedHorse);
     			    layout=selectedHorse;
     			}
     			// Each layout builds rivals 2 to 5 the same way. A fresh count from 0 to 4 is
     			// doubled to pick an even slot of randomSpeeds; count 3 gives index 6 and the
     			// value 8. The last constructor argument follows 0,2,0,2 here, 0,1,0,2 in layout
     			// 2, and 1,2,1,2 otherwise.
     			if(layout==1)
     			{
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				int speedIndex=count*2;
     				horses[1]=new Horse(2,randomSpeeds[speedIndex],false,5,this,0);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[2]=new Horse(3,randomSpeeds[speedIndex],false,6,this,2);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[3]=new Horse(4,randomSpeeds[speedIndex],false,7,this,0);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[4]=new Horse(5,randomSpeeds[speedIndex],false,8,this,2);
     				
     				// Each layout also fixes where the player's horse starts. This layout uses row
     				// 0, lane 2.
     				playerRow=0;
         			playerLane=2;
     			}
     			else if(layout==2)
     			{
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				int speedIndex=count*2;
     				horses[1]=new Horse(2,randomSpeeds[speedIndex],false,5,this,0);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[2]=new Horse(3,randomSpeeds[speedIndex],false,6,this,1);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[3]=new Horse(4,randomSpeeds[speedIndex],false,7,this,0);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[4]=new Horse(5,randomSpeeds[speedIndex],false,8,this,2);
     				
     				playerRow=0;
         			playerLane=1;
     			}else
     			{
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				int speedIndex=count*2;
     				horses[1]=new Horse(2,randomSpeeds[speedIndex],false,5,this,1);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[2]=new Horse(3,randomSpeeds[speedIndex],false,6,this,2);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[3]=new Horse(4,randomSpeeds[speedIndex],false,7,this,1);
     				
     				count=Math.abs((random.nextInt()>>>1)%(horseCount));
     				speedIndex=count*2;
     				horses[4]=new Horse(5,randomSpeeds[speedIndex],false,8,this,2);
     				
     				playerRow=1;
         			playerLane=2;
     			}
     			
     			// Every horse loads hurdles from the current track. track must hold the right
     			// level first, which is why resetRace calls loadLevel before createHorses.
     			horses[0].loadHurdles(track);
     			horses[1].loadHurdles(track);
     			horses[2].loadHurdles(track);
     			horses[3].loadHurdles(track);
     			horses[4].loadHurdles(track);
     		}
     //***************************		
     		
     protected void paint(Graphics g) 
     {
     	 Runtime.getRuntime().freeMemory();
		 // Garbage collection is requested before every frame, including every race frame.
		 System.gc();
    	
    	 Graphics gg = g;
		
		 // When a back buffer exists, all drawing goes into it. gg keeps the screen Graphics so
		 // the finished frame can be copied across at the end.
		 if(buffer!=null)
			   g = buffer.getGraphics();
		 
    	 // States 1 and 8 both draw the main menu; drawMainMenu reads hasSavedGame to decide
    	 // whether Continue is listed.
    	 switch(screenState)
    	   {
    		case -1:
    			   drawLoadingBar(g);
    		   break;
    		   
    		case 0:
    			   // On each title repaint, background music is requested while sound is on. Most
    			   // menu-type screens below call stopMusic instead.
    			   if(soundOn) soundManager.playBackground();
    				 g.drawImage(titleImage,0,0,Graphics.TOP|Graphics.LEFT);
    				 g.setColor(0,0,0);
    				 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    				 g.drawString("Start ", (screenWidth/2)-48,screenHeight-13,Graphics.TOP|Graphics.HCENTER);
    				 
    		   break;
    		case 1:
    		case 8:
    			if(soundOn) soundManager.stopMusic();
    			 drawMainMenu(g);
		    break;
		    
    		case 2:
    			if(soundOn) soundManager.stopMusic();
    			 drawHelp(g);	 
		    break;
		  
			case 3:
				if(soundOn) soundManager.stopMusic();
				drawControls(g);
				
			break;
				
			case 4:
				drawRace(g);
			break;
			
			case 5:
				drawRecordScreen(g);
			   
			break;
			
			case 6:
				if(soundOn) soundManager.stopMusic();
				drawSettings(g);
				break;
				
			case 7:
				if(soundOn) soundManager.stopMusic();
				drawAbout(g);
				break;	
			case 9:
				drawBetScreen(g);
				break;
				
			case 10:
				drawHorseSelect(g);
				break;
				
			case 11:
				drawShop(g);
				break;
			case 102:
				drawNoHorseSelected(g);
				break;
				
			case 105:
				drawRaceResult(g);
				break;
			case 106:
				drawBetting(g);
				break;
			case 107:
				drawBuyGrass(g);
				break;
			case 108:
				drawBuyHorseShoe(g);
				break;
				
			// Shown when a shop item costs more than the balance. Fire returns to the bet menu
			// with its second row selected.
			case 333:
				drawBackground(g);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				 g.drawString("Sorry !", (screenWidth/2)-15, 25, Graphics.TOP|Graphics.LEFT);
				g.drawString("You cannot buy more",12, 50, Graphics.TOP|Graphics.LEFT);
				g.drawString("Next ",25,screenHeight-20,Graphics.TOP|Graphics.HCENTER);
				
				break;
				
			case 444:
				drawNoMoney(g);
				break;
			   
    		    default:
    		    break;
    		 
    	    }

					// Copies the frame to the screen only when drawing went into the buffer. On
					// double-buffered devices g is still the screen Graphics and nothing more is
					// needed.
					if(g!=gg) gg.drawImage(buffer,0,0, Graphics.TOP | Graphics.LEFT);
		}
     
		
		/**
		 * Refusal screen for state 444, entered when a bet step costs more than the whole balance.
		 * Fire returns to the bet menu with the first row selected.
		 */
		public void drawNoMoney(Graphics g)
		{
			drawBackground(g);
			g.setColor(0,64,128);
			
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			 g.drawString("Sorry !", (screenWidth/2)-15, 25, Graphics.TOP|Graphics.LEFT);
			g.drawString("You don't have",15, 50, Graphics.TOP|Graphics.LEFT);	
			g.drawString("sufficient money.",15, 70, Graphics.TOP|Graphics.LEFT);	
			g.drawString("Back",8,screenHeight-20,Graphics.TOP|Graphics.LEFT);
		}
		
		/**
		 * Two-page description of the grass item, with the page chosen by grassPage. In keyPressed
		 * the first fire press turns to page 1 and the second attempts the $150 purchase.
		 */
		public void drawBuyGrass(Graphics g)
		{
			drawBackground(g);
			 int textX=18;
			   int gap=8;
			   int i3=8;
			 
			g.setColor(0,64,128);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			if(grassPage==0)
			{
				g.drawString("Buy Grass", (screenWidth/2), 12, Graphics.TOP|Graphics.HCENTER);
				g.drawImage(grassImage,(screenWidth/2)+20,gap+i3+12,Graphics.TOP|Graphics.LEFT);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString("Cost : $ 150",textX,gap+i3+15,Graphics.TOP|Graphics.LEFT);
				g.drawString("Nourish your Horse ",textX,gap+i3+35,Graphics.TOP|Graphics.LEFT);
				g.drawString("by feeding it with ",textX,gap+i3+47,Graphics.TOP|Graphics.LEFT);
				g.drawString("grass so that it can ",textX,gap+i3+59,Graphics.TOP|Graphics.LEFT);
				g.drawString("keep up with its ",textX,gap+i3+71,Graphics.TOP|Graphics.LEFT);
				
				g.setColor(0xFFFFFF);
				g.drawString("More",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
				g.drawString("Back",92,screenHeight-20,Graphics.TOP|Graphics.LEFT);
			}else
				if(grassPage==1)
				{
					g.drawString("Buy Horse Grass",(screenWidth/2),12, Graphics.TOP|Graphics.HCENTER);
					
					g.drawString("competitors. Every ",textX,gap+i3+19,Graphics.TOP|Graphics.LEFT);
					
					g.drawString("time you feed your  ",textX,gap+i3+31,Graphics.TOP|Graphics.LEFT);
					g.drawString("horse its health",textX,gap+i3+43,Graphics.TOP|Graphics.LEFT);
					g.drawString("improves by 20 %. ",textX,gap+i3+55,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					g.setColor(0xFFFFFF);
					g.drawString("Buy ",10,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					g.drawString("Back ",92,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					
				}
			
		}
		
		/**
		 * Two-page description of the horse-shoe item, with the page chosen by shoePage. The
		 * second fire press attempts the $250 purchase.
		 */
		public void drawBuyHorseShoe(Graphics g)
		{
			 drawBackground(g);
			 int textX=10;
			   int gap=8;
			   int i3=5;
			 
			 g.setColor(0,64,128);
			 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			if(shoePage==0)
			{ 
				g.drawString("Buy Horse Shoe", (screenWidth/2), 12, Graphics.TOP|Graphics.HCENTER);
				g.drawImage(horseShoeImage,(screenWidth/2)+40,gap+i3+15,Graphics.TOP|Graphics.LEFT);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.drawString("Cost : $ 250",textX,gap+i3+15,Graphics.TOP|Graphics.LEFT);
				g.drawString("Buy your horse some",textX,gap+i3+35,Graphics.TOP|Graphics.LEFT);
				g.drawString("new horse shoes and",textX,gap+i3+47,Graphics.TOP|Graphics.LEFT);
				g.drawString("see his stamina ",textX,gap+i3+59,Graphics.TOP|Graphics.LEFT);
				g.drawString("improve.With the new ",textX,gap+i3+71,Graphics.TOP|Graphics.LEFT);
				g.drawString("shoe(s) your horse",textX,gap+i3+83,Graphics.TOP|Graphics.LEFT);
				
				g.setColor(0xFFFFFF);
				g.drawString("More",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
				g.drawString("Back ",92,screenHeight-20,Graphics.TOP|Graphics.LEFT);
			}else
				if(shoePage==1)
				{
					g.drawString("Buy Horse Shoe",(screenWidth/2),12, Graphics.TOP|Graphics.HCENTER);
					g.drawString("can jump better over",textX,gap+i3+19,Graphics.TOP|Graphics.LEFT);
					g.drawString("the mud traps and stay",textX,gap+i3+31,Graphics.TOP|Graphics.LEFT);
					g.drawString("ahead in the race.Each",textX,gap+i3+43,Graphics.TOP|Graphics.LEFT);
					g.drawString("horse shoe purchased ",textX,gap+i3+55,Graphics.TOP|Graphics.LEFT);
					g.drawString("improves the horse's  ",textX,gap+i3+67,Graphics.TOP|Graphics.LEFT);
					g.drawString("stamina by 20%. ",textX,gap+i3+79,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					g.setColor(0xFFFFFF);
					g.drawString("Buy ",10,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					g.drawString("Back ",92,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					
				}
		}
		
     public void drawShop(Graphics g)
     {
    	 		drawBackground(g);
    	 
    	 		 int cursorX=15;
    	 		 int gap=5;
    	 		 int i3=20;
    			 g.setColor(0,64,128);
    			// With no money left the shop shows only a restart prompt. The grass, shoe and
    			// back rows are not drawn.
    			if(balance<=0)
        		{
        		  g.setColor(0xFFFFFF);
        		 
        		  setBlack(g);
        		   	  
        		  g.drawString("No balance ", 30, 47, Graphics.TOP|Graphics.LEFT);
        		  g.drawString("Restart game",  30, 64, Graphics.TOP|Graphics.LEFT);
        		  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        		  g.drawString("Press joystick",  30, 91, Graphics.TOP|Graphics.LEFT);
        		   
        		}  else
        		{ 
        			setBlack(g);
        		   	  g.setColor(0,64,128);
        			  
        		   	  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        		   g.drawString("Buy", (screenWidth/2), 12, Graphics.TOP|Graphics.HCENTER);
        		     // The ball cursor sits at (5+20)*(menuIndex+1)+5, so rows 0, 1 and 2 land at
        		     // y 30, 55 and 80. Those are beside the grass price, the shoe price and Back
        		     // to Menu.
        		     g.drawImage(ballImage,cursorX,(gap+i3)*(menuIndex+1)+5,Graphics.TOP|Graphics.LEFT);
        		    
        		     g.drawImage(grassImage,(screenWidth/2)+20,(gap+i3)*1,Graphics.TOP|Graphics.LEFT);
        		      
        		     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        		     g.setColor(0,64,128);
        		     g.drawString("$150",(screenWidth/2)-30,(gap+i3)*1+5,Graphics.TOP|Graphics.LEFT);
        		   
        		     g.drawImage(horseShoeImage,(screenWidth/2)+35,(gap+i3)*2,Graphics.TOP|Graphics.LEFT);
          		     
        		     g.drawString("$250",(screenWidth/2)-30,(gap+i3)*2+5,Graphics.TOP|Graphics.LEFT);
        		     
        		     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        		     g.setColor(0,64,128);
        		     g.drawString("Back to Menu",(screenWidth/2),(gap+i3)*3+5,Graphics.TOP|Graphics.HCENTER);
        		     g.drawString("You have $ "+balance+" left",(screenWidth/2),(gap+i3)*4-5,Graphics.HCENTER | Graphics.TOP);
  				    
        		     g.setColor(0xFFFFFF);
  				   
  	 				 g.drawString("Select",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
        		}
     }

			   
     public void drawBetScreen(Graphics g){
    		
    		drawBackground(g);
    		
    		g.setColor(0,64,128);	
    		
    		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			
			   g.setColor(0,64,128);
			
			int i3=87;
			int centerX=screenWidth/2;
			int i2=10;	
			
			// Without a jockey this screen offers only Select horse and Back to menu, drawn 20
			// pixels higher. Otherwise it shows the horse card, the stats and the betting menu.
			if(jockey!=null)
			{
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				
				 g.setColor(0,64,128);
				 
				 g.drawString(horseNames[selectedHorse],55,20,Graphics.BOTTOM| Graphics.HCENTER);
				 
					// == compares references. It matches here because both sides are the same
					// interned string literal from horseNames.
					if(horseNames[selectedHorse]=="JAVA GOLD")
					{
						// The clip rectangle lets only one section of horseStrip show through.
						// Each horse draws the strip at a different x so a different section falls
						// inside the box outlined after the clip is reset.
						g.setClip(10,20,35,40);
						g.drawImage(horseStrip,(screenWidth/2)-2,58,Graphics.BOTTOM| Graphics.HCENTER);
						 g.setClip(0, 0, getWidth(), getHeight());  							 				
						 g.setColor(0,0,0);
		 			     g.drawRect(11,23,35,35 );
		 			    
					}else
					if(horseNames[selectedHorse]=="GALLANT FOX")
					{
						g.setClip(12,20,33,40);
						g.drawImage(horseStrip,28,58,Graphics.BOTTOM| Graphics.HCENTER);
						 g.setClip(0, 0, getWidth(), getHeight());  							 				
						 g.setColor(0,0,0);
		 			     g.drawRect(11,23,35,35 );
		 			   
					}else
					if(horseNames[selectedHorse]=="EXTERMINATOR")
					{
					
						g.setClip(12,20,33,40);
						
						g.drawImage(horseStrip,-5,58,Graphics.BOTTOM| Graphics.HCENTER);
						g.setClip(0, 0, getWidth(), getHeight());
						g.setColor(0,0,0);
						g.drawRect(11,23,35,35 );
					}
					
					g.setColor(0,64,128);				
					
					 g.drawString("Health : "+health,50,25,Graphics.TOP| Graphics.LEFT);
					 g.drawString("Stamina : "+stamina,50,37,Graphics.TOP| Graphics.LEFT);
					 g.drawString("Speed : "+speed,50,49,Graphics.TOP| Graphics.LEFT);
					 g.drawString("Jockey : "+jockey,20,61,Graphics.TOP| Graphics.LEFT);
					 
					 g.drawString("You have $ "+balance,(screenWidth/2),75,Graphics.TOP| Graphics.HCENTER);
					 
					 // A positive balance gives three rows. At zero or below, the first row
					 // becomes Reset game and only two remain, which matches the wrap limits the
					 // key handlers use for state 9.
					 if(balance>0)
					 {
					
						 g.drawString("Place your bet",centerX,i3+i2*0,Graphics.TOP| Graphics.HCENTER);
						 g.drawString("Groom your Horse",centerX,i3+i2*1,Graphics.TOP| Graphics.HCENTER);
						 g.drawString("Back to menu",centerX,i3+i2*2,Graphics.TOP| Graphics.HCENTER);
						
					}else
					{
						 g.drawString("Reset game",centerX,i3+i2*0,Graphics.TOP| Graphics.HCENTER);
						 g.drawString("Back to menu",centerX,i3+i2*1,Graphics.TOP| Graphics.HCENTER);
						
					}
				
				   // The yellow bar is drawn at row menuIndex, y = 87 + 10*menuIndex - 1. The
				   // selected label is then drawn again in dark blue on top of it.
				   g.setColor(0xFFFF00);
				   g.fillRoundRect(15,i3+(i2*menuIndex)-1,100,10,5,5);
				   
				   g.setColor(1, 8, 155);
				   switch(menuIndex)
				   {
				   
				      case 0:
					        if(balance>0) g.drawString("Place your bet",centerX,i3+(i2*menuIndex),Graphics.TOP| Graphics.HCENTER);
							else
							{
								 g.drawString("Reset game",centerX,i3+(i2*menuIndex),Graphics.TOP| Graphics.HCENTER);
							}
						 break;
						
				      case 1:
						
						 if(balance>0) g.drawString("Groom your Horse",centerX,i3+(i2*menuIndex),Graphics.TOP| Graphics.HCENTER);
							else
							{
							  g.drawString("Back to menu",centerX,i3+(i2*menuIndex),Graphics.TOP| Graphics.HCENTER);
							}
						 break;
					   
				      case 2:
						 g.drawString("Back to menu",centerX,i3+(i2*menuIndex),Graphics.TOP| Graphics.HCENTER);
						 break;
					}
				
			}
			   else 
				{
				 	 g.drawString("No horse selected",(screenWidth/2),20,Graphics.TOP| Graphics.HCENTER);
					 g.drawString("You have $ "+balance,(screenWidth/2),40,Graphics.HCENTER | Graphics.TOP);
					
					g.drawString("Select horse",centerX,i3+(i2*0)-20,Graphics.TOP| Graphics.HCENTER);
					g.drawString("Back to menu",centerX,i3+(i2*1)-20,Graphics.TOP| Graphics.HCENTER);
					 
					g.setColor(1, 8, 155);
				    g.setColor(0xFFFF00);
				    g.fillRoundRect(15,i3+(i2*menuIndex)-21,100,10,5,5);
				   g.setColor(1, 8, 155); 
				   switch(menuIndex)
						{
							case 0:
								g.drawString("Select horse",centerX,i3+(i2*menuIndex)-20,Graphics.TOP| Graphics.HCENTER);
								break;
								
							case 1:
								g.drawString("Back to menu",centerX,i3+(i2*menuIndex)-20,Graphics.TOP| Graphics.HCENTER);
								break;
						}
				
				    g.setColor(0xFFFFFF);
					g.drawString("Select",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
	        }
     }
			 

         /**
          * Same horse card as the bet screen, shifted 8 pixels lower. It adds the balance but has
          * no menu, only a Menu label for the fire key.
          */
         private void drawRecordScreen(Graphics g)
         {
        	 drawBackground(g);
        	 
        	       g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
  	     
        	       int i3=93;
        	       int centerX=screenWidth/2;
        	       int i2=17;
        	 
        		   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        		  
        		  setBlack(g);
        		  
        		  g.drawString("My record ",screenWidth/2,i2,Graphics.BOTTOM| Graphics.HCENTER);
        		  
        		  // Without a jockey there is no record to show, so only No Record is drawn under
        		  // the title.
        		  if(jockey!=null)
        		  {
        					g.setColor(0,64,128);
        					
        					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        					g.drawString(horseNames[selectedHorse],55,28,Graphics.BOTTOM| Graphics.HCENTER);
        					
        					if(horseNames[selectedHorse]=="JAVA GOLD")
        					{
        						g.setClip(10,28,35,40);
        						g.drawImage(horseStrip,(screenWidth/2)-2,66,Graphics.BOTTOM| Graphics.HCENTER);
        						 g.setClip(0, 0, getWidth(), getHeight());  							 				
        						 g.setColor(0,0,0);
        		 			     g.drawRect(11,31,35,35 );
        		 			 
        					}else
        					if(horseNames[selectedHorse]=="GALLANT FOX")
        					{
        						g.setClip(12,28,33,40);
        						g.drawImage(horseStrip,28,66,Graphics.BOTTOM| Graphics.HCENTER);
        						 g.setClip(0, 0, getWidth(), getHeight());  							 				
        						 g.setColor(0,0,0);
        		 			     g.drawRect(11,31,35,35 );
        		 			 
        					}else
        					if(horseNames[selectedHorse]=="EXTERMINATOR")
        					{
        					
        						g.setClip(12,28,33,40);
        						
        						g.drawImage(horseStrip,-5,66,Graphics.BOTTOM| Graphics.HCENTER);
        						g.setClip(0, 0, getWidth(), getHeight());
        						g.setColor(0,0,0);
        						g.drawRect(11,31,35,35 );
        					}
        					
        					g.setColor(0,64,128);				
        					
        					 g.drawString("Health : "+health,50,35,Graphics.TOP| Graphics.LEFT);
        					 g.drawString("Stamina : "+stamina,50,55,Graphics.TOP| Graphics.LEFT);
        					 g.drawString("Jockey : "+jockey,centerX-50,75,Graphics.TOP| Graphics.LEFT);
        					
        					 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        					 
        					 g.drawString("Your balance is $ "+balance,centerX,i3,Graphics.HCENTER | Graphics.TOP);
        		}
        		  else
        		  {
        			  g.setColor(0,64,128);
        			  
        			  g.drawString("No Record",screenWidth/2,30,Graphics.TOP| Graphics.HCENTER);
        		  }
 				
				 g.setColor(0xFFFFFF);
 				 
 				 g.drawString("Menu ",25,screenHeight-20,Graphics.HCENTER | Graphics.TOP);
        				
         }
       
         /**
          * Draws only when jockey is null and paints no background, so its text lands on whatever
          * the screen or buffer already holds.
          */
         public void drawNoHorseSelected(Graphics g)
         {
        	   int i2=95;
        	   g.setColor(0xFFFFFF);
        	   
        	   if(jockey==null)
        	   {
        	 
        	      g.drawString("No horse selected",screenWidth/2,screenHeight/2,Graphics.TOP| Graphics.HCENTER);
        	      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        		  g.setColor(0,0,0);
        		  g.drawString("Press joystick ",screenWidth/2,i2+45,Graphics.TOP| Graphics.HCENTER);
        	   }
         }
         
         public void drawBetting(Graphics g)
         {
        	 drawBackground(g);
  		
                 				     		g.setColor(0,64,128);
  										g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
  									     g.drawString("Place your bet",(screenWidth/2),17,Graphics.BOTTOM| Graphics.HCENTER);
  									     
  									     // With no balance the method returns after the restart
  									     // prompt, so the bet buttons are never drawn.
  									     if(balance<=0)
  									     {
  									      	  g.setColor(0xFFFFFF);
  									      	   
  									      	setBlack(g);
  									      	 
  									      	  g.drawString("No balance ", 30, 47, Graphics.TOP|Graphics.LEFT);
  									      	  g.drawString("Restart game",  30, 64, Graphics.TOP|Graphics.LEFT);
  									      	  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
  									      	  g.drawString("Press joystick",  30, 91, Graphics.TOP|Graphics.LEFT);
  									      	  
  									      	  return;
  									     }
  									     
  									     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
  									     // The shown balance is net of the pending bet. Money
  									     // leaves balance only when Bet is chosen in keyPressed.
  									     g.drawString("You bet  : $ "+betAmount,30,27,Graphics.TOP|Graphics.LEFT);
  									     g.drawString("Balance  : $ "+(balance-betAmount),30,40,Graphics.TOP|Graphics.LEFT);
  									   
  									     // There are five buttons. Indices 0 to 2 are $5, $10 and
  									     // $50 on the top row; 3 is Bet and 4 is Reset on the
  									     // second row. The selected one is filled again in a
  									     // darker shade.
  									     int boxWidth=30;
  									     g.setColor(128,128,192);
  									     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
  										 g.fillRoundRect(15,65,boxWidth,15,5,5);
  										 g.fillRoundRect(20+boxWidth,65,boxWidth,15,5,5);
  										 g.fillRoundRect(25+boxWidth*2,65,boxWidth,15,5,5);
  										 g.fillRoundRect(25,85,boxWidth+5,15,5,5);
  										 g.fillRoundRect(30+boxWidth+10,85,boxWidth+5,15,5,5);
  										
  										 g.setColor(72,72,145);
  										switch(menuIndex)
  										{
  										      case 0:
  											   g.fillRoundRect(15,65,boxWidth,15,5,5);
  											   break;
  											  
  										      case 1: 	    
  											    g.fillRoundRect(20+boxWidth,65,boxWidth,15,5,5); 
  											    break;
  											    
  										     case 2: 	    
  											   g.fillRoundRect(25+boxWidth*2,65,boxWidth,15,5,5); 
  											   break;
  											   
  										    case 3:
  											   g.fillRoundRect(25,85,boxWidth+5,15,5,5);
  											   break;

  										 	case 4:    
  										 	   g.fillRoundRect(30+boxWidth+10,85,boxWidth+5,15,5,5);
  										 	   
  										}
  									  
  								   	 	g.setColor(0xFFFFFF);
  	 									g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
  	 									g.drawString("$5",28,68,Graphics.HCENTER | Graphics.TOP);
  	 									g.drawString("$10",65,68,Graphics.HCENTER | Graphics.TOP);
  	 									g.drawString("$50",30+boxWidth*2+boxWidth/2-5,68,Graphics.HCENTER | Graphics.TOP);
  	 									g.drawString("Bet",45,88,Graphics.HCENTER | Graphics.TOP);
  	 									g.drawString("Reset",88,88,Graphics.HCENTER | Graphics.TOP);
  	 									g.drawString("Select ",25,screenHeight-20,Graphics.HCENTER | Graphics.TOP);
  	 									g.drawString("Back",92,screenHeight-20,Graphics.TOP|Graphics.LEFT);
         }
         
         /**
          * Common backdrop drawn first by most screens: a light blue fill with a dark blue frame
          * inset 5 pixels, leaving the color set to that dark blue.
          */
         public void drawBackground(Graphics g)
         {
    		g.setColor(99,170,248);	     
    		g.fillRect( 0,0,screenWidth,screenHeight);
    		g.setColor(0,64,128);
    		g.drawRect(5,6,screenWidth-10,screenHeight-15); 
         }

    //********************************************************************
    	
    		 public void drawRaceResult(Graphics g){
    			 // Only ranks 1 to 3 have a text block here. keyPressed sends worse ranks straight
    			 // to the main menu, so this screen is reached only for those three.
    			 drawBackground(g);
       	  		
    			 
    			  setBlack(g);
    			  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    			  g.drawString("Race result",screenWidth/2,17,Graphics.BOTTOM| Graphics.HCENTER);
    			  
    			  g.setColor(59,68,23);
    			 
    			 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    				g.setColor(0xFFFFFF);
    				g.setColor(1, 8, 155);
    			
    				if(raceRank==1)
    				{
    					g.drawString("" + horseNames[selectedHorse] +"",(screenWidth/2),50,Graphics.TOP| Graphics.HCENTER);
    					g.drawString("Rank: 1st",(screenWidth/2),65,Graphics.TOP| Graphics.HCENTER); 
    					g.drawString("Balance : $ "+balance,screenWidth/2,80,Graphics.TOP | Graphics.HCENTER);
    				
    		    	}
    				if(raceRank==2)
       			    {     
    		    				g.drawString("" + horseNames[selectedHorse] +"",(screenWidth/2),50,Graphics.TOP| Graphics.HCENTER);
    				        	g.drawString("Rank: 2nd",(screenWidth/2),65,Graphics.TOP| Graphics.HCENTER);	
    				        	g.drawString("Balance : $ "+balance,screenWidth/2,80,Graphics.TOP | Graphics.HCENTER);
    		    			
    			     }if(raceRank==3)
  			         { 
    			       		g.drawString("" + horseNames[selectedHorse] +"",(screenWidth/2),50,Graphics.TOP| Graphics.HCENTER);
    		    		    g.drawString("Rank: 3rd",(screenWidth/2),65,Graphics.TOP| Graphics.HCENTER);	
    		    		    g.drawString("Balance : $ "+balance,screenWidth/2,80,Graphics.TOP | Graphics.HCENTER);
  			        } 
    		    	g.setColor(0xFFFFFF);
    			    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    			    g.drawString("Menu",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
    		 }

		
         public void drawHorseSelect(Graphics g)
         {
            drawBackground(g);
             
   			
   			  DirectGraphics dg = DirectUtils.getDirectGraphics(g);
    		 
       		 setBlack(g);
       		 
       		 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			 g.drawString("Select your horse",screenWidth/2,17,Graphics.BOTTOM| Graphics.HCENTER);
			  
			    // An arrow is drawn only on a side where another horse exists, so horse 0 shows
			    // only the right arrow and horse 2 only the left.
			    if(selectedHorse>0)
			    {
			    	 dg.drawImage(arrowImage,20,40,Graphics.TOP|Graphics.LEFT,DirectGraphics.ROTATE_270);
			    }
			    if(selectedHorse<2)
			    {
			       dg.drawImage(arrowImage,100,40,Graphics.TOP|Graphics.LEFT,DirectGraphics.ROTATE_90);
			    }
			
					// horseOffset moves 7 pixels per repaint toward selectedHorse*35, so the strip
					// slides one horse over five frames. Going from horse 0 to 2 runs from 0 to 70
					// in ten frames, and because 35 is a multiple of 7 it stops exactly on target.
					if(horseOffset>(selectedHorse*35))
					{
						horseOffset=horseOffset-7;
					}else
					  if(horseOffset<(selectedHorse*35))
					   {
						   horseOffset=horseOffset+7;
					   }
			      		
			      		g.setColor(0,64,128);  
				 		// A 33-by-33 window shows a single horse from the strip. The strip is
				 		// drawn 15 pixels left of center minus the offset, so each 35-pixel step
				 		// brings the next horse into view.
				 		g.setClip((screenWidth/2)-17,32,33,33);		 	
						g.drawImage(horseStrip,(screenWidth/2)-15-horseOffset,32,Graphics.TOP|Graphics.LEFT);
				 	    g.setClip(0, 0, getWidth(), getHeight());
				 	    g.drawString(horseNames[selectedHorse],(screenWidth/2),30,Graphics.BOTTOM| Graphics.HCENTER);
				 	
			 	     g.setColor(0,64,128);
			 		 g.drawRect((screenWidth/2)-17,32,33,33);
			 		
			 	 	 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					 g.drawString("Health      : "+healthTable[selectedHorse],(screenWidth/2)+10,68,Graphics.TOP|Graphics.HCENTER);
					 g.drawString("Stamina     : "+staminaTable[selectedHorse],(screenWidth/2)+10,80,Graphics.TOP|Graphics.HCENTER);
					 g.drawString("Winning odds : 1:"+oddsTable[selectedHorse],(screenWidth/2)+10,90,Graphics.TOP|Graphics.HCENTER);
					
					 g.setColor(0xFFFFFF);
		  				  
		  				 g.drawString("Save",10,screenHeight-20,Graphics.TOP|Graphics.LEFT);
         }
			
		public void drawSettings(Graphics g)
		{
			drawBackground(g);
	 		int i1=30;
	 		
       		setBlack(g);
       		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Settings",screenWidth/2,17,Graphics.BOTTOM| Graphics.HCENTER);
	           	
		    if(soundOn)
	            g.drawString( "Sound on ",screenWidth/2-40, (65-i1-4),Graphics.TOP|Graphics.LEFT);
			else
				 g.drawString( "Sound off ",screenWidth/2-40, (65-i1-4),Graphics.TOP|Graphics.LEFT);
		    g.drawString( "Reset Game",screenWidth/2-40, (65+20-i1-4),Graphics.TOP|Graphics.LEFT);
			g.drawString( "Menu",screenWidth/2-40, (65+20+20-i1-4),Graphics.TOP|Graphics.LEFT);
			
			    g.setColor (0xFFFC00);
			    // The highlight y is 30 + 20*menuIndex, giving 30, 50 and 70 behind the labels
			    // drawn at 31, 51 and 71.
			    g.fillRoundRect(screenWidth/2-45,(60-i1)+20*menuIndex,80,12,5,5);
			    
			    g.setColor(1, 8, 155);
			  
			switch(menuIndex)
			{
				case 0:
					  if(soundOn)
			                g.drawString( "Sound on ",screenWidth/2-40, (65-i1-4),Graphics.TOP|Graphics.LEFT);
					   else
						     g.drawString( "Sound off ",screenWidth/2-40, (65-i1-4),Graphics.TOP|Graphics.LEFT);
					   break;
					      
				case 1: 	    
				        g.drawString( "Reset Game",screenWidth/2-40, (65+20-i1-4),Graphics.TOP|Graphics.LEFT);
					    break;
					    
				case 2: 	    
				        g.drawString( "Menu",screenWidth/2-40, (65+20+20-i1-4),Graphics.TOP|Graphics.LEFT);
					    break;
		     }
			
		    g.setColor(0xFFFFFF);
			g.drawString("Select",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
		}
     
	    private void drawMainMenu(Graphics g)
	    {
	    	     drawBackground(g);
	    	     
	    	     
	    	     int i2=15;
	    		 int centerX=screenWidth/2;
	    		 int i1=13;
	    		 // c counts rows as they are drawn, so each item lands at y = 15 + 13*c. Continue,
	    		 // when present, pushes every other item one row down.
	    		 int c=0;
	    	   
	    		 setBlack(g);
	    		 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	    		 
	    		 if(hasSavedGame)
				      g.drawString("Continue",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
	    		 
	    		 g.drawString("New game",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
				  
				   g.drawString("Help",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
					
				   g.drawString("Game controls",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
				  
				   g.drawString("My record",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
				
				   g.drawString("Settings",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
					
	                g.drawString("About",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
					  
	                g.drawString("Exit",centerX,i2+i1*c++,Graphics.TOP| Graphics.HCENTER);
					
					
					g.setColor(1, 8, 155);
					
					 // Each case highlights row menuIndex and redraws the label on that row, which
					 // depends on whether Continue is present. The About row with Continue and the
					 // Exit row in case 7 use a 40-pixel bar instead of 80.
					 switch(menuIndex)//indicates currently selected menu item
	                   {
	                      case 0:
	                    	  
	                    	    g.setColor(0xFFFC00);
	    					    g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	    					    g.setColor(1, 8, 155);
	                    	    if(hasSavedGame) 
	                    		   g.drawString("Continue",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	    else
	                    	       g.drawString("New game",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	    	                    
	                    	   break;
	                    	   
	                      case 1:
	                    	    g.setColor(0xFFFC00);
	    					    g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	    					    g.setColor(1, 8, 155);
	                    	    if(hasSavedGame) g.drawString("New game",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	    else
	                    	     g.drawString("Help",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	    	                      
	                    	   break;
	                    	 
	                      case 2:
	                    	  
	                     	    g.setColor(0xFFFC00);
	     					    g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	     					    g.setColor(1, 8, 155);
	     					   
	     					       if(hasSavedGame) g.drawString("Help",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
		                    	   else
		                    	     g.drawString("Game controls",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	   break;
	                    	   
	                    case 3: 
	                    	
	                    	    g.setColor(0xFFFC00);
	     					    g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	     					    g.setColor(1, 8, 155);
	     					     if(hasSavedGame)g.drawString("Game controls",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
		                    	 else
		                    	    g.drawString("My record",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	   break;
	                    	   
	                    case 4:
	                    	
	                    	    g.setColor(0xFFFC00);
	     					    g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	     					    g.setColor(1, 8, 155);
	     					    if(hasSavedGame) g.drawString("My record",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
		                        else
		                    	 g.drawString("Settings",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	   break;
	                    	   
	                    case 5: 
	                    	    if(hasSavedGame) 
	                    	    {
	                    	    	g.setColor(0xFFFC00);
	     					        g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	     					        g.setColor(1, 8, 155);
	                    		    g.drawString("Settings",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	    }
	                    	    else
	                    	    {
	                    	    	g.setColor(0xFFFC00);
	     					        g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
	     					        g.setColor(1, 8, 155);
	                    	        g.drawString("About",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	    	                     }
	                    	   break;
	                    	   
	                    case 6: 
	                    	if(hasSavedGame) 
             				{
             					g.setColor(0xFFFC00);
             				    g.fillRoundRect(centerX-20,i2+i1*menuIndex-1,40,12,5,5);
             				    g.setColor(1, 8, 155);
             				    g.drawString("About",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
             			     }
             			    else
             			    {
             			    	g.setColor(0xFFFC00);
             				    g.fillRoundRect(centerX-40,i2+i1*menuIndex-1,80,12,5,5);
             				    g.setColor(1, 8, 155);
             				     g.drawString("Exit",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
             			    }
	                    	  break;
	                    	  
	                    case 7:
	                    	    g.setColor(0xFFFC00);
	    					    g.fillRoundRect(centerX-20,i2+i1*menuIndex-1,40,12,5,5);
	    					    g.setColor(1, 8, 155);
	                    		g.drawString("Exit",centerX,i2+i1*menuIndex,Graphics.TOP| Graphics.HCENTER);
	                    	   
	                    	   break;
	                   }
	  				 
	    			   g.setColor(0xFFFFFF);
      				 
     				 g.drawString("Select",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
	    }
	    
	  //*****************************************************
	    
	    private void drawAbout(Graphics g)
	    {
	    	 drawBackground(g);
  				
  			     g.setColor(0,64,128);
 				 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
 				 g.drawString("About",screenWidth/2,17,Graphics.BOTTOM| Graphics.HCENTER);
 				
 				int i1=11;
 				int i2=12;
 				int i3=25;
	    		
					     	 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
	    				    if(aboutPage==0)
	    				    {
					    				    // Page 0 shows entries 0 to 6 and page 1 the rest from
					    				    // entry 7, each stopping at the first null. Rows are
					    				    // 11 pixels apart from y 25.
					    				    for(int c=0;c<7;c++)
					    				    {
					    				    	if(textLines[c]!=null)
					    				          g.drawString(textLines[c],i2,i3+i1*c,Graphics.TOP|Graphics.LEFT);
					    				        else
					    				    	break;
					    				    }
					    				    
					    				  g.setColor(0xFFFFFF);
					    				  
					    				  g.drawString("More",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					    				  g.drawString("Menu",90,screenHeight-20,Graphics.TOP|Graphics.LEFT);
	    				    }else if(aboutPage==1)
	    				    {
    				    	   for(int c=7;c<textLines.length;c++)
	    				       {
	    				    	if(textLines[c]!=null)
	    					       g.drawString(textLines[c],i2,i3+i1*(c-7),Graphics.TOP|Graphics.LEFT);
    			                 else
	    	    				    break;
	    	    				}
    		
    		    				    g.setColor(0xFFFFFF);
    		    				    g.drawString("Menu",10,screenHeight-20,Graphics.TOP|Graphics.LEFT);
				 }
	    }
	    
	public void setBlack(Graphics g)
	{
		g.setColor(0, 0, 0);
	}
	    
		private void drawHelp(Graphics g)
		{
			   drawBackground(g);
			   g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			  
				g.setColor(0,64,128);
							
				g.drawString("Help",screenWidth/2,17,Graphics.BOTTOM| Graphics.HCENTER);
				   
					  int i1=11;
				 
					  int i2=17;
	                  int i3=12;
	    				    
				 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				 if(helpPage==0)
				 {
	    				    // Three pages of up to eight lines: entries 0 to 7, 8 to 15, and 16
	    				    // onward. Each page is cut short at the first null entry.
	    				    for(int c=0;c<8;c++)
	    				    {
	    				    	if(textLines[c]!=null)
	    				          g.drawString(textLines[c],i3,i2+i1*c,Graphics.TOP|Graphics.LEFT);
	    				        else
	    				    	break;
	    				    }
	    				    
	    				    g.setColor(0xFFFFFF);
	    				    g.drawString("More",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
	    				    g.drawString("Menu",90,screenHeight-20,Graphics.TOP|Graphics.LEFT);
				 }
				else
					if(helpPage==1)
					{
	    				    for(int c=8;c<16;c++)
	    				    {
	    				    	if(textLines[c]!=null)
	    					       g.drawString(textLines[c],i3,i2+i1*(c-8),Graphics.TOP|Graphics.LEFT);
			                       else
	    				    	break;
	    				    }
					    
					    g.setColor(0xFFFFFF);
					    g.drawString("More",12,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					    g.drawString("Menu",90,screenHeight-20,Graphics.TOP|Graphics.LEFT);
				 }
				 else
					if(helpPage==2)
					{
	    				    for(int c=16;c<textLines.length;c++)
	    				    {
	    				    	if(textLines[c]!=null)
	    					       g.drawString(textLines[c],i3,i2+i1*(c-16),Graphics.TOP|Graphics.LEFT);
			                       else
	    				    	break;
	    				    }

	    				    g.setColor(0xFFFFFF);
	    				    g.drawString("Menu",10,screenHeight-20,Graphics.TOP|Graphics.LEFT);
					}
		}
		
	 private void drawRace(Graphics g)
	 {
				int resultWidth = 120; 
				int resultHeight = 80;
			 
				int resultX = (screenWidth/2) - resultWidth/2;
				int resultY = (screenHeight/2) - resultHeight/2; 
		    
				// Until the countdown passes 30 it gains one per frame. The frame where it reaches
				// 31 shows Go! and sets the player's speed to 3, and the next frame sets
				// raceStarted.
				if(countdownTicks>30)
				{
					raceStarted=true;//start the race after a certain number of ticks
				}else
					countdownTicks++;
				
				// The track is painted first so walls, horses and gates all sit on top of it.
				track.paint(g);//Render the track
				
				
				
				if(wobble==0)
				{
					wobble=2;
				}else
			    {
					wobble=0;
				}
		
		    
				int gateX=31;
				int raceStartX=50;
			
				 DirectGraphics dg = DirectUtils.getDirectGraphics(g);

				 // Each lane is drawn back to front as wall, horse, then front gate, so a horse
				 // appears between its wall and gate. The lanes sit at y 50, 65, 80, 100 and 115,
				 // and all scroll with Track.offsetX.
				 g.drawImage(wallImage,0+Track.offsetX,50,Graphics.TOP|Graphics.LEFT);
		    	 if(!raceStarted)
				 {
					 dg.drawImage(arrowImage,raceStartX-25-wobble+10,40,Graphics.TOP|Graphics.LEFT,DirectGraphics.ROTATE_270);
		         }
		    	
		    	 horses[0].draw(g,Track.offsetX);//draw current players horse
		    	
		    	 if(raceStarted)
		    	 {
		    		 g.drawImage(frontGateImage,gateX+Track.offsetX-10,49,Graphics.TOP|Graphics.LEFT);
		    	 }
		    
		    	 g.drawImage(wallImage,0+Track.offsetX,65,Graphics.TOP|Graphics.LEFT);
		    	 horses[1].draw(g,Track.offsetX); 
		    	 if(raceStarted)
		    	 {
		    		 g.drawImage(frontGateImage,gateX+Track.offsetX-10,64,Graphics.TOP|Graphics.LEFT);
		    	 }
		    	 
		    	 g.drawImage(wallImage,0+Track.offsetX,80,Graphics.TOP|Graphics.LEFT);	 
		    	 horses[2].draw(g,Track.offsetX); 
		    	 if(raceStarted)
		    	 {
		    		 g.drawImage(frontGateImage,gateX+Track.offsetX-10,79,Graphics.TOP|Graphics.LEFT);
		    	 }
		    	 
		    	 g.drawImage(wallImage,0+Track.offsetX,100,Graphics.TOP|Graphics.LEFT);
		    	 horses[3].draw(g,Track.offsetX);
		    	 if(raceStarted)
		    	 {
		    		 g.drawImage(frontGateImage,gateX+Track.offsetX-10,99,Graphics.TOP|Graphics.LEFT);
		    	 }
		    	 
		    	 g.drawImage(wallImage,0+Track.offsetX,115,Graphics.TOP|Graphics.LEFT);
		    	 horses[4].draw(g,Track.offsetX);
		    	 if(raceStarted)
		    	 {
		    		 if(frontGateImage!=null) g.drawImage(frontGateImage,gateX+Track.offsetX-10,114,Graphics.TOP|Graphics.LEFT);
		    	 }
		    	 
		    		 g.drawImage(gateStandImage,gateX+Track.offsetX-13,50,Graphics.TOP|Graphics.LEFT);
		    	 		     
		   	// Movement happens while drawing. The rivals move in drawOtherHorses and the player's
		   	// horse in update(0), so horse speed is effectively per repaint.
		   	drawOtherHorses(g);//renders other jockeys
		    horses[0].update(0);//update current players horse
	     
	       if(raceFinished)
	       {
	    	   if(!gameOver)
	    	   {
		    		g.setColor(0,0,0);
	    		    // The result panel stays up after the finish until the fire key leaves state
	    		    // 4.
	    		    g.fillRoundRect(resultX,(resultY-15),resultWidth,resultHeight+20, 5, 5);
	    		    g.setColor(0xFFFFFF);
	    		    g.drawString("Race completed",resultX+(resultWidth/2),resultY-5,Graphics.TOP| Graphics.HCENTER);
	    		            
	    		    if(raceRank==1)
	    		    {
	    		    	    g.drawString("You win!" , resultX+(resultWidth/2),resultY+12,Graphics.TOP | Graphics.HCENTER);
	    		    	    
    		    	   	    g.drawString("You bet:$"+betAmount,resultX+(resultWidth/2),resultY+27,Graphics.TOP | Graphics.HCENTER);
		    		        // The win line shows the gross payout. A $20 bet on odds 3 shows $60;
		    		        // the bet was already taken off balance when placed.
		    		        g.drawString("You win:$"+betAmount*oddsTable[selectedHorse],resultX+(resultWidth/2),resultY+42,Graphics.TOP | Graphics.HCENTER);
	    		    }else 
	    		    {
	    		    	    g.drawString("You lost the $"+betAmount,resultX+(resultWidth/2),resultY+12,Graphics.TOP | Graphics.HCENTER);
		    		        g.drawString("Your balance ",resultX+(resultWidth/2),resultY+27,Graphics.TOP | Graphics.HCENTER);
		    		        g.drawString("$ "+balance,resultX+(resultWidth/2),resultY+42,Graphics.TOP | Graphics.HCENTER);
	    		    }
	    		    
	    		    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			    	g.setColor(0xFFFFFF);
	    		    g.drawString("Press Select",resultX+(resultWidth/2),resultY+65, Graphics.HCENTER | Graphics.TOP);
	    	   }
	       }
			
			if(!raceStarted)
			{
				int  readyWidth = 70;
			    int  readyHeight = 20;
			 
			    int readyX = (screenWidth/2) - readyWidth/2;
			    int  readyY = (screenHeight/2) - readyHeight/2; 
			    g.setColor(0xFFFFFF);
			    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			    // At exactly 30 neither message is drawn. The Go! branch runs only on the frame
			    // the counter reaches 31, because the next frame starts the race and skips this
			    // block.
			    if(countdownTicks<30) g.drawString("Ready!",readyX+5+0,readyY+5,Graphics.TOP | Graphics.LEFT);	 
			    else
			    	if((countdownTicks>30)&&(countdownTicks<50))
			    	{
			    		g.setColor(0xFFFFFF);
			    		g.drawString("Go!",readyX+8+0,readyY+5,Graphics.TOP | Graphics.LEFT);	 
			    		horses[0].speed=3;
			    	}
			}
			
		    // The track scrolls left by the player's speed once the horse is past a quarter of the
		    // screen. Scrolling stops at offset -3072, the end of the course.
		    if(horses[0].x>screenWidth/4&&Track.offsetX>-3072)
		    	Track.offsetX-=horses[0].speed;
		    
		    // The finish is reached when the track has fully scrolled and the player is past x 50.
		    // The rank is fixed then, so later frames show the frozen value.
		    if(!raceFinished)
		     if((Track.offsetX<=-3072)&&(horses[0].x>50))
		     {
		    	raceFinished=true;
		    	raceRank=getPlace();
		     }
		    
	       // While both flags are set, every race frame calls showNameEntry(0). The pending
	       // message is cleared only once.
	       if(raceFinished&&gameOver)
	       {
	    	   if(resetPending)
	    	   {
	    	        message="";
	    	        resetPending=false;
	    	   }
	    	   midlet.showNameEntry(0);
	       }
	     
	        // Bottom status strip: a black bar at y 110 with a yellow outline, later filled with
	        // rank, health and stamina.
	        g.setColor(0,0,0);
	  		g.fillRect(0,110,screenWidth,20);  
	  		
	  		g.setColor(0xFFFC00);
  		    g.drawRect(2,112,screenWidth-4, 15);
  		    
  		    if(raceStarted&&!raceFinished)
  		    {
  		      // At most one clock step is counted per repaint, however many timerInterval steps
  		      // have passed. Each step adds 100 to distance and one stride and one tenth.
  		      if((lastTickTime+1)<=(int) System.currentTimeMillis()/timerInterval)
  		      {
  		    	  distance+=100;
  		    	  strides++;
  		    	  
  		    	  tenths++;
  		    	  lastTickTime=(int) System.currentTimeMillis()/timerInterval;
  		      }
  		      // Tenths roll into seconds at 10, and seconds into minutes at 60.
  		      if(tenths==10)
  		      {
  		    	  tenths=0;
  		    	  seconds++;
  		    	  if(seconds==60)
  		    	  {
  		    		  seconds=0;
  		    		  minutes++;
  		    	  }
  		      }
  		    }
  	
	 // Each field gets a leading zero below 10, so 1 minute, 5 seconds and 3 tenths reads
	 // 01:05:03.
	 String clockText="";
	 if(minutes<10)
		clockText=clockText+"0"+minutes+":";
	else
		clockText=clockText+minutes+":";
	if(seconds<10)
		clockText=clockText+"0"+seconds+":";
	else
		clockText=clockText+seconds+":";
	if(tenths<10)
		clockText=clockText+"0"+tenths;
	else
		clockText=clockText+tenths;
	  
	  int timerY=115;
	  
  		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	
  			// The rank shows the frozen result after the finish and a live getPlace value during
  			// the race. Before the start it is blank.
  			if(raceStarted&&raceFinished) g.drawString("    Rank : "+raceRank,-5,timerY,Graphics.TOP | Graphics.LEFT); 
  			else if(raceStarted&&!raceFinished)
	    	 g.drawString("    Rank : "+getPlace(),-5,timerY,Graphics.TOP | Graphics.LEFT);
  			else if(!raceStarted&&!raceFinished)
 	    	  g.drawString("    Rank : ",-5,timerY,Graphics.TOP | Graphics.LEFT);
  		 
  		g.drawImage(healthIcon,60,115,Graphics.TOP|Graphics.LEFT);
  		
	    g.drawString(": "+health,65,115,Graphics.TOP|Graphics.LEFT);
	   
  		g.drawImage(staminaIcon,95,115,Graphics.TOP|Graphics.LEFT);
  		
	    g.drawString(": "+stamina,105,115,Graphics.TOP|Graphics.LEFT);
	    
	    // After the finish the status strip is repainted black and shows only Select.
	    if(raceFinished)
	    {
	        g.setColor(0,0,0);
	  		g.fillRect(0,110,screenWidth,20);  
	  		g.setColor(0xFFFFFF);
	  		g.drawString("Select",5,115,Graphics.TOP|Graphics.LEFT);
	    }
	   
	    if(showStats)
	    {
	    	g.setColor(0,0,0);
	  		g.fillRect(0,165,screenWidth,40); 
	  		g.setColor(0xFFFC00);
		    g.drawString("Health:"+health+" Stamina:"+stamina,88,175,Graphics.TOP | Graphics.HCENTER);
	    }
	}
		 
		/**
		 * Ascending selection sort in place. Pass i finds the smallest value from i onward and
		 * swaps it into slot i, so {30,10,20} becomes {10,30,20} and then {10,20,30}.
		 */
		void sort(int a[])
		{
		    for (int i = 0; i < a.length-1; i++) 
		    {
		        int k = i;
		        for (int j = i+1; j <= a.length-1; j++) 
		        {
		            if (a[j] < a[k]) 
		            {
		                k = j;
		            }
		        }
		        
		        int temp = a[k];
		        a[k] = a[i];
		        a[i] = temp;
		    }
		}	
		
		/**
		 * The player's place is horseCount minus the index of its x in the ascending list. With x
		 * values 120 for the player and 80, 100, 130, 90 for the rivals, the sorted list is 80,
		 * 90, 100, 120, 130. The player sits at index 3, so the place is 2. A tie takes the first
		 * matching index, which gives the worse place. Before the start it returns 5.
		 */
		private int getPlace()
		{	
			if(raceStarted)//estimates the player's place from the horses' x positions
			{	
				for(int c=0;c<horseCount;c++)
				   sortedPositions[c]=horses[c].x;
				
				sort(sortedPositions);//sorts positions using selection sort
				
				for(int c=0;c<horseCount;c++)
				{
					if(sortedPositions[c]==horses[0].x)
					{
						return ((horseCount)-c);
					}
				}
				return horseCount;
			}else return horseCount;
		}	
		
		public void drawOtherHorses(Graphics g)
	    {
				// Rivals move only once the race has started. After the finish, the first rival
				// found beyond x 128 ends the loop, so it and any higher-indexed rivals are not
				// updated.
				for(int a=1;a<horseCount;a++)
				{
					if(raceStarted)
					{
						if(raceFinished&&(horses[a].x>128))
						{
							return;
						}
						horses[a].update(0);//updates other jockeys
					}
				}
		}
			
		 protected void keyRepeated(int keyCode) {
			 
				// A held left key lowers the player's speed by one per repeat. Speed never drops
				// below 2.
				if (keyCode == Canvas.KEY_NUM4 || keyCode == keyLeft||keyCode == -61) {

	                    switch (screenState)
						{
							case 4:
								if(raceStarted&&!raceFinished)
								{ 
									//slow down
									if(horses[0].speed>2)
										horses[0].speed--;
									else
										horses[0].speed=2;
								}
								break;
							default:
						}
				
				}
				else if (keyCode == Canvas.KEY_NUM6 ||keyCode== keyRight ||keyCode == -62) {
					 
					 switch (screenState)
						{
							case 4:
								if(raceStarted&&!raceFinished)
								{
								 // A held right key raises speed only while it is below health/10.
								 // With health 90 the speed tops out at 9.
								 if(horses[0].speed<(health/10))
								 {
									 horses[0].speed++;
								 }
							    }
								break;
							default:
						}
				}
				else if (keyCode == Canvas.KEY_NUM5|| keyCode==keyUp||  keyCode==-59) 
				{
					 switch (screenState)
						{
							case 4:
								
								if(raceStarted&&!raceFinished)
								{
								  // A jump starts only when the horse is not already jumping and
								  // is moving faster than 3.
								  if(!horses[0].jumping&&horses[0].speed>3)
									   horses[0].jumping=true;
							    }
								break;
								
							default:
								
						}
				}
		 } 
			
         protected void keyReleased(int keyCode)
        {
    		// Releasing any key unlocks keyPressed for the next press.
    		if(keyLock==1)keyLock=0;
        }
		    	 
		 protected void keyPressed(int keyCode) 
		 {
			 
			 // Only the first press is handled until keyReleased clears the lock. Auto-repeat and
			 // extra presses before release are ignored here.
			 if(keyLock==0)
			 {
			    keyLock=1;
			 
			 // While gameOver is set, every key except -6 only repaints.
			 if((keyCode!=-6)&&gameOver)
			 {
				    repaint();
			 }else
				if ((keyCode== Canvas.KEY_NUM5)||(keyCode==keyFire)||keyCode==-6) 
				{
					
					switch(screenState)
					{
						case 0:
							// Only -6 leaves the title. It frees the title and logo images, then
							// creates the Track and the hurdle images that resetRace and
							// createHorses later depend on.
							if(keyCode==-6)
							{
								   screenState=1;
								   titleImage=null;
								   logoImage=null; //garbage collection
								   System.gc();
								   
								   track=new Track(this);
								   Hurdle.loadImages();
							}
							
							break;
						 
						case 1:  
						  	    switch(menuIndex)//handles menu selection
								{
						   		    // New game starts from horse 0, reloads the saved user and
						   		    // goes straight to the bet screen.
						   		    case 0:
						   		    	   selectedHorse=0;
										   menuIndex=0;
										   
										   saveData.loadUser();
										   
						   	  	 	       screenState=9;//directly enters bet screen
										   break;
							  
							    case 1: 
								       loadText(1);
								       helpPage=0;
								       screenState=2;
										   break;
										   
								  case 2:
									   screenState=3;
									   break;	   
									   
								  case 3:
									      if(soundOn) soundManager.playHallMusic();
									      
									      screenState=5;
										   break;
									   
								  case 4:
									   menuIndex=0;	   
								       screenState=6;
									   break;
									   
								  case 5:
									    loadText(0);
									   
									    aboutPage=0;
									    screenState=7;
										   break;
									  
								  case 6:
									   midlet.quit();
									   break;
					            }
					        // Any choice from this menu discards the paused race's Continue entry.
					        hasSavedGame=false;
						    break;
					
						case 2:
							     // Help pages 0 and 1 advance to the next page; page 2 returns to
							     // whichever main menu applies.
							     if(helpPage<2)
								 	  helpPage++;
								 else
								 {
									 screenState=hasSavedGame?8:1;
				     			 }
							    break;
							    
						case 3:
							      screenState=hasSavedGame?8:1;
							    break;
							    
						case 4:
							      // Fire acts only after the finish. A win adds betAmount*odds, so
							      // $20 on odds 3 adds $60, a net gain of $40 since the bet was
							      // deducted at the start. The result is then saved and reloaded.
							      if(raceStarted&&raceFinished)
							      {
							    	   if(raceRank==1) balance+=betAmount*oddsTable[selectedHorse];
							    	  
							    	   saveData.saveUser();
									  
					       		       saveData.loadUser();
					       		         
							    	   // Ranks below third skip the result screen and go straight
							    	   // to the main menu.
							    	   if(raceRank>3)
							    	   {
					       		    	  screenState=1;
							    	   }else
							    		{
							    			 screenState=105;
							    		}
							      }
							      break;
							      
						case 5:
								screenState=hasSavedGame?8:1;
							      break;
							      
						case 6:
							switch(menuIndex)
							{
								case 0:
									  // Toggles sound and stores it as 1 or 0 at once.
									  soundOn=!soundOn;//save setting
									  saveData.saveSettings(soundOn?1:0);
									  break;
									  
								case 1:
									   // Reset Game erases the saved user, reloads the now-empty
									   // record and sends the player to horse selection.
									   saveData.deleteUser();
									   saveData.loadUser();
									   
									   screenState=10;//to select horse
									   break;
								case 2:
									  // Returning to the menu puts the cursor back on the Settings
									  // row: index 5 with Continue listed, 4 without.
									  menuIndex=hasSavedGame?5:4;
									 
									  screenState=hasSavedGame?8:1;
									  break;
							}
							   break;
							   
						case 7:
								if(aboutPage==0)
									aboutPage++;
								else
								{
									screenState=hasSavedGame?8:1;
				     			}
								break; 
								
						case 8:
								// Fire on the paused menu marks the game as saved. The two cases
								// below clear the flag again when they start something new.
								hasSavedGame=true;
								    switch(menuIndex)//handles menu selection
									{
							   		    case 0:
							   		    	    hasSavedGame=false;
												// Continue returns to the race with all race fields
												// untouched, so it resumes where hideNotify or the
												// right soft key left it.
												screenState=4;//directly enters race screen
											   break;
								        
							   		     case 1:
							   		    	   hasSavedGame=false;
							   		    	   selectedHorse=0;
											   menuIndex=0;
											   saveData.loadUser();
											   
							   	  	 	       screenState=9;//directly enters bet screen
											   break;
										   
									     case 2:
											       loadText(1);
											       helpPage=0;
											       screenState=2;
											   break;	   
											   
									case 3:
											      screenState=3;
												  break;  
												   
									case 4:
											       if(soundOn) soundManager.playHallMusic();
											       
											       screenState=5;
												   break;
											   
									 case 5:
											   menuIndex=0;	   
										       screenState=6;
											   break;
											   
								  case 6:
											   loadText(0);
											   
											    aboutPage=0;
											    screenState=7;
												   break;
											  
								  case 7:
											   midlet.quit();
											   break;
									   }
									break;
									
						case 9://main selection screen	
							     // With no jockey, this screen's rows are Select horse and Back to
							     // menu, as drawn by drawBetScreen.
							     if((jockey==null)&&(balance>=0))
							     {
							    	 switch(menuIndex)//handles menu selection
										{
								   		    case 0:
												   screenState=10;//choose horse
										   	       break;
										   		
									        case 1:   
									        	    screenState=1;//main menu
									        	    break;
									        	    
								            default:
									   	 	     break;
							    	 }
							    	}else
							     {
							    	  switch(menuIndex)//handles menu selection
									  {
									    //Bet
							   		    case 0:
							   		    	     // With money, Bet opens the bet-amount screen
							   		    	     // starting from $0. With none, the player is flagged
							   		    	     // bankrupt, the saved user is erased and the game
							   		    	     // returns to horse selection.
							   		    	     if(balance>0)
							   		    	     {
														   betAmount=0;
														   screenState=106;
							   		    	     }
							   		    	     else
							   		    	     {
							   		    	    	 bankrupt=true;
							   		    	    	 saveData.deleteUser();
							   		    	    	 saveData.loadUser();
							   		    	    	 screenState=10;
							   		    	     }
							   		    	    break;
						   	  	 	    //Groom your horse	
									    case 1: 
									    	    // Groom opens the shop only with a positive balance;
									    	    // otherwise it goes back to the main menu.
									    	    if(balance<=0)
									    	    {
									    	    	screenState=1;
									    	    }else if(balance>0)
									    	    {
									    	    	screenState=11;
									    	    }else
									    	       screenState=1;
									    	    break;
												 
								    case 2:
									        screenState=1;
   										    menuIndex=0;
   										    break;
   										    
   									default:
   										   break;
							     }
							     }
							break;
						   
                       case 10:
                    	       betAmount=0;
                    	       screenState=106;
							   screenState=101;
                    	   
                    	       // Confirms the chosen horse. difficulty remembers the choice for
                    	       // createHorses, and the stats are copied from the tables.
                    	       difficulty=selectedHorse;
                    	      
                    	       health=healthTable[selectedHorse];//initialize config status
                    	       stamina=staminaTable[selectedHorse];
                    	       speed=baseSpeeds[selectedHorse];
                    	       // The player's speed starts one below the table value, so a base of
                    	       // 10 becomes 9.
                    	       speed--;
                    	       
                    	       // A fresh game or a bankrupt one starts again at $200; otherwise
                    	       // the balance carries over.
                    	       if(bankrupt||jockey==null)
                    	       {
                    	    	    balance=200;
                    	    	    bankrupt=false;
                    	       }
                    	    
                    	       // Ends with a request for the name-entry screen.
                    	       midlet.showNameEntry(1);
								   break;
						   
						case 11:
								switch(menuIndex)
								{
											case 0:
												   grassPage=0;
												   screenState=107;
												   break;
												   
											case 1:
												  shoePage=0;
												  screenState=108;
												  break;		
						
											case 2:
												 // Leaving the shop saves the record, so purchases
												 // made there persist.
												 saveData.saveUser();  
												 screenState=9;//bet screen
												 break;
						        }	
						      break;
						      
						case 102:
	    	                     // Rebuilds the horses and track before entering the race.
	    	                     resetRace();
									
	    	                     screenState=4;
	    	                     break;
	    	                     
						case 105:
							         menuIndex=0;
							         screenState=hasSavedGame?8:1;
							         break;
							         
						case 106:
								    if(balance<=0) 
								    {
								    	screenState=1;
								    }
									
						   	  	    switch(menuIndex)//handles menu selection
									{
							   	 	  //$5 bet
							   	 	   case 0:
										if(balance<5)
										{
											screenState=444;
										}
											
										// A step is added only while the bet is below maxBet and
										// the money left after the current bet covers it. The
										// total is then clamped to maxBet. With balance 20 and bet
										// 15, $5 gives 20. With bet 95 and enough money, $10 gives
										// 105, which is clamped to 100.
										if(betAmount<maxBet)
										  if((balance-betAmount)>=5)
											betAmount+=5;
											
											if(betAmount>maxBet)
										     betAmount=maxBet;
													   
											break;
										
									//$10	
									case 1: 
										if(balance<10)
										{
									    	screenState=444;
									    }
					   							    		
					   						if(betAmount<maxBet)
					   							if((balance-betAmount)>=10)
					   						     betAmount+=10;
					   						if(betAmount>maxBet) 
					   				             betAmount=maxBet;
										   break;
										   
									//$50 bet	
									case 2:		
										     	if(balance<50)
								    			{
								    		    	 screenState=444;
								    			}
								    		 	  
								    		 	  if(betAmount<maxBet)
								    		 		if((balance-betAmount)>=50)
								    			      betAmount+=50;
								    		 	  if(betAmount>maxBet) 
								    		 	   betAmount=maxBet;
										   break;
										 
									case 3:
							             // Bet needs a nonzero amount. It takes the money off
							             // balance, saves straight away, builds a new race and
							             // enters it.
							             if(betAmount>0)
										  {
												 //start race now
												 balance-=betAmount;//deduct bet
												
												 saveData.saveUser();//update immediately
												 resetRace();
												 screenState=4;
										   }
										   break;
												
									case 4: 
												// Reset clears the pending bet without touching
												// balance, because nothing was deducted yet.
												betAmount=0;
												break;
												
									default:
						}
						break;

						case 107:
							
							// The first press turns the page. The second buys if $150 is
							// available, adding 10 health and saving, or shows the refusal screen.
							if(grassPage==0)
								grassPage++;
							else
							{
								grassPage=0;  
							    if(balance>=150)
								 { 
									balance-=150;
									health+=10;
									saveData.saveUser();
									screenState=11;
								 }
							     else
							     {
							    	screenState=333;
						         }	
							}
							break; 
							
						case 108:
							
							// The first press turns the page. The second buys if $250 is
							// available, adding 20 stamina and saving, or shows the refusal
							// screen.
							if(shoePage==0)
								shoePage++;
							else
							{
								shoePage=0;  
							    if(balance>=250)
								 { 
									balance-=250;
									
									stamina+=20;
									saveData.saveUser();
									screenState=11;  
								 }
							     else
							     {
							    	screenState=333;
						         }	
							}
							break; 
							
						case 333:
							    // After a refused purchase the bet menu opens with Groom selected.
							    menuIndex=1;
								screenState=9;
								   break;
					   
					case 444:
						       menuIndex=0;
								screenState=9;
					    break;
					}
				}else 
					if (keyCode==-7) 
				{
						switch(screenState)
					{
						case 2:
						     screenState=hasSavedGame?8:1;
						    break;
						    
						case 4:
							     hasSavedGame=true;
							     screenState=8;
							     menuIndex=0;
							     break;
							     
						case 7:
							     screenState=hasSavedGame?8:1;
							     break;
								
				        case 106:
							      menuIndex=0;
							   	  screenState=9;
							   	  break;
							   	 
				        case 107:
								        screenState=11;
							    	    break;	
							    
					    case 108:
							           screenState=11;
							    	   break;
				       }
				}else 
					if ((keyCode==-6)) 
				{
						switch(screenState)
						{
					       case 106:
						      menuIndex=0;
						   	  screenState=9;
						   	  break;
						   	  case 10:
		                    	        screenState=11;
									    break;
						    case 7:
							        if(aboutPage<1)
								       aboutPage++;
							    	else
								     screenState=hasSavedGame?8:1;
								    break;
							    
						    case 11:
							         menuIndex=0;
							         screenState=9;//bet screen
							         break;
						}
				}else 
					if (keyCode == Canvas.KEY_NUM4||keyCode==keyLeft ||keyCode == -3) 
				{
					 System.out.println("Key Pressed is "+keyCode);
						switch (screenState)
						{
							case 4:
								if(raceStarted&&!raceFinished)
								{
								}
							break;
								
							// Left and right cycle through horses 0 to 2 and wrap at both ends.
							case 10:
								 if(selectedHorse!=0)
									  selectedHorse--;
								   else
									  selectedHorse=2;
									   break;
								   
							case 106:
								     // Left moves within a row and wraps: 0 goes to 2 on the top
								     // row, and 3 goes to 4 on the second.
								     if(menuIndex==0)
									   menuIndex=2;
								     else if(menuIndex==3)
								      menuIndex=4;//move left between controls
								     else
								       menuIndex--;
									   break;
								   
							default:
								 break;
						}
				}
				else 
					if (keyCode == Canvas.KEY_NUM6|| keyCode==keyRight ||keyCode == -4) 
				{
					 switch (screenState)
						{
							case 4:
								if(raceStarted&&!raceFinished)
								{
							    }
								break;
								
							case 10:
								  if(selectedHorse!=2)
									  selectedHorse++;
								  else
									  selectedHorse=0;
								  break;
								  
							case 106:
								// With no balance and no pending bet the bet-amount screen ignores
								// navigation.
								if(balance<=0&&betAmount==0) return;
								     // Right moves within a row and wraps: 2 goes to 0 on the top
								     // row, and 4 goes to 3 on the second.
								     if(menuIndex==2)
									   menuIndex=0;
								     else if(menuIndex==4)
										  menuIndex=3;
								     else
										  menuIndex++;
									   break;
							default:
								  break;
						}
				}
				else 
					if (keyCode == Canvas.KEY_NUM2 ||keyCode== keyUp||keyCode == -1) 
				{
						switch (screenState)
						    {
		                    case 10:
			                  if(menuIndex==3)
								      menuIndex=1;
								break;
							
							case 6:
								  if(menuIndex>0)
								   menuIndex--;//go up menu
								  else
								   menuIndex=2;
			                      break;
						
							case 9:
								  // Up wraps to the last row of whichever menu drawBetScreen is
								  // showing: row 2 for the three-row menu, row 1 for the two-row
								  // forms.
								  if((jockey!=null)&&(balance>0))
								  {
								            if(menuIndex>0)
								              menuIndex--;
								            else
								              menuIndex=2;
								  }
								  else if(balance<=0)
									{
									    if(menuIndex>0)
										  menuIndex--;
									    else
									      menuIndex=1;
									}else
										  if(menuIndex>0)
								            menuIndex--;
								            else
								              menuIndex=1;
			                      break;
							
							case 4:
								     if(raceStarted&&!raceFinished)
								     {
								    	 // Up also acts as jump during a race, under the same
								    	 // conditions as a held jump key.
								    	 if(!horses[0].jumping&&horses[0].speed>3)
								    	         horses[0].jumping=true;
								    	 }
								     break;
								
							case 1:
								   // On the plain main menu, up wraps from the first item to Exit
								   // at index 6.
								   if(menuIndex>0) menuIndex--;//go up menu
								   else
								   {
									   if(screenState==8)	   
									    menuIndex=7;				   
								        else
									    menuIndex=6;
								   }
								   break;
								   
							case 11:
								   if(menuIndex>0) menuIndex--;
								   else
									   menuIndex=2;
								   break;
								   
							case 106:
								if(balance<=0&&betAmount==0) return;
								   // Up and down share one mapping between the rows: $5 and $10 go
								   // to Bet, $50 to Reset, Bet to $5 and Reset to $50.
								   if(menuIndex==0)
									   menuIndex=3;
								   else if(menuIndex==1)
									   menuIndex=3;
								   else if(menuIndex==2)
									   menuIndex=4;
								   else if(menuIndex==3)
									   menuIndex=0;
								   else if(menuIndex==4)
									   menuIndex=2;
								   break;  
								   
							case 8:
								   // The menu with Continue has eight items, so it wraps between 0
								   // and 7.
								   if(menuIndex>0) menuIndex--;//go up menu
								   else
										   menuIndex=7;	
								   break;		
					    }
				}
				else if (keyCode == Canvas.KEY_NUM8||keyCode== keyDown|| keyCode==-2) 
				{
					 switch (screenState)
						{
		                    case 9:
		                    // Down wraps back to the first row after the last, using the same row
		                    // counts as the up key.
		                    if((jockey!=null)&&(balance>0))
							{	 
								  if(menuIndex<2)
									menuIndex++;
								  else
									  menuIndex=0;
		                    }
		                    else if(balance<=0)
		                    {
								  if(menuIndex<1)
									menuIndex++;
								  else
									  menuIndex=0;
							}
		                    else
		                    {
								  if(menuIndex<1)
									menuIndex++;
								  else
									  menuIndex=0;
							}
							      break;
		                   case 10:	             
		                	   menuIndex=3;
			              break;
			                   
			              case 6:
		                               if(menuIndex<2) menuIndex++;
		                               else
										   menuIndex=0;
									    break;
							
							case 1://main menu
								  // On the plain main menu, down wraps from Exit at index 6 back
								  // to 0.
								  if(screenState==8)
								   {
									   if(menuIndex<7) menuIndex++;
									   else
										   menuIndex=0;
								    }
								   else
									 if(menuIndex<6) menuIndex++;
									else
										  menuIndex=0;
								   break;
								   
							case 11:
								  if(menuIndex<2) menuIndex++;
								  else
									  menuIndex=0;
								  break;
								   
							case 106://place your bet
								  if(balance<=0&&betAmount==0) return;
								  if(menuIndex==0)
								    menuIndex=3;
								   else if(menuIndex==1)
										  menuIndex=3;
								   else if(menuIndex==2)
									  menuIndex=4;
								   else if(menuIndex==3)
										  menuIndex=0;
								   else if(menuIndex==4)
									  menuIndex=2;
								   break;     
							case 8:
								  if(menuIndex<7) menuIndex++;
								   else
										  menuIndex=0;
								   break;				   
					    }
				}
			 }
		}
	 
	 public void hideNotify ()
	    {
	    	// Losing the display mid-race pauses the game into the state-8 menu with Continue
	    	// selected.
	    	if(screenState==4&&true) 
	    	{
	    		screenState=8;
	    		menuIndex=0;
	    		hasSavedGame=true;
	    	}
	    	
	    	repaint();
	    }
	  
		public void doNothing(){}
		 
		   public void loadText(int fileID)//fileID id of the file to be read
	 	    {
	 	       InputStream inputStream=null;
	 	        
	 	    	String fileName="";
	 	    	// The about text gets a fresh 30-entry array. The help text is written into the
	 	    	// array already held.
	 	    	if(fileID==0)
	 	    	{
	 	    		fileName="about.txt";
	 	    		textLines=new String[30];
	 	    		
	 	    	}else {
	 	    		fileName="help.txt";
	 	    	}
				
	 	    	 int lineCount=0;
	             
	 	               try
	                   {
	 	            	   inputStream = getClass().getResourceAsStream("/txt/"+fileName);
	 	            	   
	 	                	StringBuffer line=new StringBuffer();
	 	                    
	 	                    byte [] oneByte=new byte[1];
	 	                    // '~' marks the end of each line. Text after the last '~' is never
	 	                    // stored, and each byte becomes one character.
	 	                    char lineEnd='~';

	 	                    // One byte is read per call. A file with more than 30 '~' marks would
	 	                    // overrun textLines, which this catch does not cover.
	 	                    while(inputStream.read(oneByte)!=-1)
	 	                    {
	 	                        //compare for new line
	 	                        if(oneByte[0]==lineEnd)
	 	                        {
	 	                        	 textLines[lineCount]=line.toString();
	 	                        	 
	 	                             lineCount++;
	 	                            
	 	                             line=new StringBuffer();//reinitialize
	 	                             
	 	                        }else
	 	                        {
	 	                             //Adds new character to buffer if its not a new line
	 	                            line.append(new String(oneByte));
	 	                        }
	 	                    }
	 	               inputStream.close();
	 	               
	 	           }catch (IOException e) 
	 	           {
	 	               e.printStackTrace();
	 	           }
	 	    }
		
              /**
               * Lists the race keys handled in keyRepeated and keyPressed: 6 speeds up, 4 slows
               * down, 2 jumps and the right soft key pauses.
               */
              private void drawControls(Graphics g)
		    {
				     drawBackground(g);
		    		 int i1=40;
		    		 int i2=30;
		    		 int i3=10;
			
		    		 g.setColor(0,64,128);
					
		    		 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					    
					  g.drawString("Game controls",screenWidth/2,17,Graphics.BOTTOM| Graphics.HCENTER);  
					  g.drawString("Keys",45-i2,70-i1,Graphics.TOP| Graphics.LEFT);
					  g.drawString("Action",60+i3-25,70-i1,Graphics.TOP| Graphics.LEFT);
						
				     g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				     g.drawString("6",45-i2,85-i1,Graphics.TOP| Graphics.LEFT);
					 g.drawString(": Speed up",60+i3-25,85-i1,Graphics.TOP| Graphics.LEFT);
						
					 g.drawString("4",45-i2,100-i1,Graphics.TOP| Graphics.LEFT);
			        g.drawString(": Slow down",60+i3-25,100-i1,Graphics.TOP| Graphics.LEFT);
							
			        g.drawString("2",45-i2,115-i1,Graphics.TOP| Graphics.LEFT);
					g.drawString(": Jump",60+i3-25,115-i1,Graphics.TOP| Graphics.LEFT);
							
					g.drawString("Right soft key",45-i2,130-i1,Graphics.TOP| Graphics.LEFT);
					
					g.drawString(": Pause",100+i3-25,130-i1,Graphics.TOP| Graphics.LEFT);
								
					g.setColor(0xFFFFFF);
					g.drawString("Menu ",25,screenHeight-20,Graphics.HCENTER | Graphics.TOP);
		    }
		
		 /**
		  * Background loader created by the RaceCanvas constructor. Its thread starts within its
		  * own constructor, which then loads the logo for the loading screen.
		  */
		 class StartupThread implements Runnable
		 {
			Thread thread;
			RaceCanvas canvas;
			
			public StartupThread(RaceCanvas canvas) 
			{
				this.canvas=canvas;
			    thread=new Thread(this);
		        thread.start();
		        
		        //Load the logo shown on the loading screen
				try
		        {
					canvas.logoImage = Image.createImage("/iglogo1.png");
				}catch(Exception e)
				{
					System.out.println("Error loading Acme logo");
				}
			}
			
			public void run()
			{
				// The loading screen shows while loadImages runs and repaints after each group.
				screenState=-1;
        		
        		canvas.loadImages();
        		
        		//Load user record and game settings
        		canvas.saveData=new SaveData(canvas);
        		canvas.saveData.loadSettings();
        		canvas.saveData.loadUser();
        		
        		canvas.repaint();
        		canvas.serviceRepaints();
        		
        		// Switches to the title screen once everything is loaded, then forces a repaint to
        		// show it.
        		screenState=0;
        		canvas.repaint();
        		canvas.serviceRepaints();
			}
		 }
}

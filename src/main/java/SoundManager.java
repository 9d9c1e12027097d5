/*
 * Loads three tunes (background, hall and high score) from OTT resources into static Nokia Sound
 * objects and plays them on request. The hall and high-score methods stop all three tunes first,
 * so those two never overlap. The background tune starts without stopping the others.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundManager {

    static Sound fxSound;
    static Sound otherSound;
    static  Sound bgSound;
   
    static  Sound hallSound;
    static Sound hiscoreSound;

    int pending = 0;
    int current = 0;

    public SoundManager(MIDlet midlet){
        try {

             // One scratch buffer serves all three loads, since loadSound copies the bytes out
             // before the next call. Any failure skips the remaining loads and leaves those sounds
             // null.
             byte[] buffer = new byte[1000];
             bgSound =  loadSound(midlet, "/sounds/bg.ott",buffer);
             hallSound =  loadSound(midlet, "/sounds/hall.ott",buffer);
             hiscoreSound = loadSound(midlet, "/sounds/hiscore.ott",buffer);

              } catch (Exception e) {
                  e.printStackTrace();
              }
    }

    public static Sound loadSound(MIDlet midlet, String path, byte[] buffer)
    throws Exception {

      DataInputStream dis = new DataInputStream(midlet.getClass().getResourceAsStream(path));

       // Only the bytes returned by this single read, at most 1000, form the tune. An empty
       // resource makes read return -1, so the negative array size throws.
       byte [] buf = new byte [dis.read(buffer)]; // Array with correct size
      System.arraycopy(buffer, 0, buf, 0, buf.length);
      Sound s = new Sound(buf, Sound.FORMAT_TONE);
      
      dis.close();
      return s;
    }

    public void stopMusic(){
        bgSound.stop();

        hallSound.stop();
        hiscoreSound.stop();
    }

    public void playHallMusic(){
        stopMusic();
        playSound(hallSound);
    }

    public void playBackground(){
        playSound(bgSound);
    }

    public void playHiscoreMusic(){
         stopMusic();
        playSound(hiscoreSound);
    }

    public void playSound(Sound s) {

        // only start it when it is not already playing
        if (s.getState() != 0)
            s.play(1);
    }


}

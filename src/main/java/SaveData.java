import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class SaveData {
    
    RaceCanvas game;
    static  int userRecordId = 2;
    static  int settingsRecordId = 1;
    static  int trackRecordId = 1;
    static int scoreRecordId = 3;
    static  int extraRecordId = 1;
    String prefix = "";
    String name;
    int value;
    static RecordStore store;
    byte[] userBytes;
    byte[] buffer;
    byte[] rBytes;
    byte[] countBytes;
    byte[] trackBytes;
    byte[] extraBytes;
    static String userRecordName;
    static RecordStore settingsStore;
    static String settingsName = "Settings";
    int recordVersion = 3;

    SaveData(RaceCanvas game){
        this.game = game;
        
        // Store names include the MIDlet class name, so each MIDlet gets its own stores.
        settingsName = game.midlet.getClass().getName() + "settings12";
        userRecordName = game.midlet.getClass().getName() + "USERREC";

    }

    public void deleteUser(){
        try{
            RecordStore.deleteRecordStore(userRecordName);
        }catch(Exception ex){

        }
    }

    /**
     * Writes six records in a fixed order: jockey name, selected horse, health, fitness, balance,
     * speed. loadUser reads them back as ids 1 to 6, so this order must match. The store is opened
     * without creating it; if it does not exist, the exception is swallowed and nothing is
     * written.
     */
    public void saveUser(){
        
        try {
            store = RecordStore.openRecordStore(userRecordName, false);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);

            ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
            DataOutputStream dos2 = new DataOutputStream(baos2);



            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
            DataOutputStream dos3 = new DataOutputStream(baos3);

            ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
            DataOutputStream dos4 = new DataOutputStream(baos4);


            ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
            DataOutputStream dos5 = new DataOutputStream(baos5);

             ByteArrayOutputStream baos6 = new ByteArrayOutputStream();
            DataOutputStream dos6 = new DataOutputStream(baos6);

           try {

                // Record ids are not reused after deletion, so a non-empty store is deleted and
                // recreated to restart ids at 1; adding to the old store would give ids past 6.
                if (store.getNumRecords() != 0) {
                    store.closeRecordStore();
                    RecordStore.deleteRecordStore(userRecordName);
                     store = RecordStore.openRecordStore(userRecordName, true);
                }

           

                // Each record is a boolean flag followed by the value; loading reads the flag and
                // ignores it.
                dos.writeBoolean(true);
                dos.writeUTF(game.jockey);
                userBytes = baos.toByteArray();
                userRecordId = store.addRecord(userBytes, 0, userBytes.length);


                dos5.writeBoolean(true);
                dos5.writeInt(RaceCanvas.selectedHorse);
                countBytes = baos5.toByteArray();
                scoreRecordId = store.addRecord(countBytes, 0, countBytes.length);



                dos2.writeBoolean(true);
                dos2.writeInt(RaceCanvas.health);
                buffer = baos2.toByteArray();
                store.addRecord(buffer, 0, buffer.length);
                
                dos3.writeBoolean(true);
                dos3.writeInt(RaceCanvas.stamina);
                rBytes = baos3.toByteArray();
                trackRecordId = store.addRecord(rBytes, 0, rBytes.length);

                dos4.writeBoolean(true);
                dos4.writeInt(game.balance);
                trackBytes = baos4.toByteArray();
                trackRecordId = store.addRecord(trackBytes, 0, trackBytes.length);


                dos6.writeBoolean(true);
                dos6.writeInt(RaceCanvas.speed);
                extraBytes = baos6.toByteArray();
                extraRecordId = store.addRecord(extraBytes, 0, extraBytes.length);

                store.closeRecordStore();

                

            } catch (IOException ex) {
                
            }

        } catch (RecordStoreNotFoundException ex) {
        } catch (RecordStoreException ex) {
        }

       

    }


    /**
     * Creates the store if absent. An empty store sets defaults: no jockey, horse 0, health,
     * fitness and speed 0, balance 200. A store with fewer than six records makes getRecord throw
     * a RecordStoreException, leaving whatever fields were already read changed.
     */
    public void loadUser(){
       

        try {

            try {
            
                store = RecordStore.openRecordStore(userRecordName, true);

                if (store.getNumRecords() > 0) {

                    userBytes = store.getRecord(1);
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(userBytes));
                    dis.readBoolean();
                    game.jockey = dis.readUTF();



                    buffer = store.getRecord(2);
                    dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    RaceCanvas.selectedHorse = dis.readInt();


                    buffer = store.getRecord(3);
                    dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    RaceCanvas.health = dis.readInt();


                    buffer = store.getRecord(4);
                    dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    RaceCanvas.stamina = dis.readInt();


                    buffer = store.getRecord(5);
                    dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    game.balance = dis.readInt();

                    buffer = store.getRecord(6);
                    dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    RaceCanvas.speed = (int)dis.readInt();
                } else {
                    game.jockey = null;
                    RaceCanvas.selectedHorse = 0;
                    RaceCanvas.health = 0;
                    RaceCanvas.stamina = 0;
                    RaceCanvas.speed = 0;
                    game.balance = 200;
                }
                store.closeRecordStore();
            } catch (RecordStoreException ex) {
                System.out.println("MY ERROR" +ex);
            }

        } catch (IOException ex) {
            System.out.println("ERROR1" +ex);
        }

    }


    /**
     * Replaces the single settings record, then reads it back into this.value. The store is opened
     * without creating it, so nothing is saved until loadSettings has created it.
     */
    public void saveSettings(int value) {
        

        try {
            settingsStore = RecordStore.openRecordStore(settingsName, false);


            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);


            try {

                dos.writeBoolean(true);
                dos.writeInt(value);
                buffer = baos.toByteArray();

                if (settingsStore.getNumRecords() == 0) {

                    settingsRecordId = settingsStore.addRecord(buffer, 0, buffer.length);
                } else {
                    // A recreated store numbers from 1 again, so the new record gets id 1.
                    settingsStore.closeRecordStore();
                    RecordStore.deleteRecordStore(settingsName);
                    settingsStore = RecordStore.openRecordStore(settingsName, true);

                    settingsRecordId = settingsStore.addRecord(buffer, 0, buffer.length);

                }                

                    buffer = settingsStore.getRecord(settingsRecordId);
                    DataInputStream dis3 = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis3.readBoolean();
                    this.value = dis3.readInt();
                


                settingsStore.closeRecordStore();

            } catch (IOException ex) {
            }


        } catch (RecordStoreNotFoundException ex) {


        } catch (RecordStoreException ex) {
        }

    }


    public void loadSettings() {
       

        try {

            try {
                settingsStore = RecordStore.openRecordStore(settingsName, true);

                if (settingsStore.getNumRecords() > 0) {
                    
                    // Uses the static settingsRecordId, which starts at 1 and is reassigned by
                    // every addRecord in saveSettings.
                    buffer = settingsStore.getRecord(settingsRecordId);
                    DataInputStream dis3 = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis3.readBoolean();
                    int a = dis3.readInt();
                            
                    // 0 turns sound off and any other value turns it on; an empty store also
                    // leaves sound on.
                    if(a == 0){
                        RaceCanvas.soundOn = false;
                    }else{
                        RaceCanvas.soundOn = true;
                    }
                   
                }else{

                    RaceCanvas.soundOn = true;
                }


                settingsStore.closeRecordStore();
            } catch (RecordStoreException ex) {
                System.out.println("ERROR" +ex);
            }

        } catch (IOException ex) {
            System.out.println("ERROR1" +ex);
        }

    }


}

/*
 * Persists the player profile and the sound setting in two RMS record stores whose names are built
 * from the MIDlet's class name. Each value is its own record: a boolean marker followed by the
 * value. Profile records are read back by fixed ids 1 to 6. Saving into a store that already has
 * records deletes and recreates it, so the new records get ids from 1 again. The stores, store
 * names and record ids are static and shared by every SaveData.
 */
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
    /**
     * These ids are updated by each addRecord in saveUser and saveSettings; loadUser uses fixed
     * ids instead.
     */
    static  int jockeyRecordId = 2;
    static  int settingsRecordId = 1;
    static  int balanceRecordId = 1;
    static int horseRecordId = 3;
    static  int speedRecordId = 1;
    String highScoreName = "";
    String name;
    int value;
    /**
     * Each method reopens this store rather than relying on its earlier state.
     */
    static RecordStore store;
    byte[] jockeyBytes;
    byte[] buffer;
    byte[] staminaBytes;
    byte[] horseBytes;
    byte[] balanceBytes;
    byte[] speedBytes;
    static String userRecordName;
    static RecordStore settingsStore;
    static String settingsName = "Settings";
    int recordVersion = 3;

    SaveData(RaceCanvas game){
        this.game = game;
        
        // Both names derive from the MIDlet subclass name, so a different MIDlet class gets
        // separate stores.
        settingsName = game.midlet.getClass().getName() + "settings12";
        userRecordName = game.midlet.getClass().getName() + "USERREC";

    }

    /**
     * Any failure, including a missing store, is ignored.
     */
    public void deleteUser(){
        try{
            RecordStore.deleteRecordStore(userRecordName);
        }catch(Exception ex){

        }
    }

    /**
     * Writes six records in a fixed order: jockey name, selected horse, health, stamina, balance,
     * speed. loadUser reads them back as ids 1 to 6, so this order must match. The store is opened
     * without creating it; if it does not exist, the exception is swallowed and nothing is
     * written.
     */
    public void saveUser(){
        
        try {
            // With false, a missing store raises RecordStoreNotFoundException and nothing is
            // saved; loadUser is what creates the store.
            store = RecordStore.openRecordStore(userRecordName, false);

            ByteArrayOutputStream jockeyOut = new ByteArrayOutputStream();
            DataOutputStream jockeyData = new DataOutputStream(jockeyOut);

            ByteArrayOutputStream healthOut = new ByteArrayOutputStream();
            DataOutputStream healthData = new DataOutputStream(healthOut);



            ByteArrayOutputStream staminaOut = new ByteArrayOutputStream();
            DataOutputStream staminaData = new DataOutputStream(staminaOut);

            ByteArrayOutputStream balanceOut = new ByteArrayOutputStream();
            DataOutputStream balanceData = new DataOutputStream(balanceOut);


            ByteArrayOutputStream horseOut = new ByteArrayOutputStream();
            DataOutputStream horseData = new DataOutputStream(horseOut);

             ByteArrayOutputStream speedOut = new ByteArrayOutputStream();
            DataOutputStream speedData = new DataOutputStream(speedOut);

           try {

                // The recreated store has no records, so the six adds below receive ids 1 to 6 in
                // order, matching loadUser. An empty store is written into directly.
                if (store.getNumRecords() != 0) {
                    store.closeRecordStore();
                    RecordStore.deleteRecordStore(userRecordName);
                     store = RecordStore.openRecordStore(userRecordName, true);
                }

           

                jockeyData.writeBoolean(true);
                // game.jockey must not be null: writeUTF throws NullPointerException on null, and
                // none of these catch clauses handle it.
                jockeyData.writeUTF(game.jockey);
                jockeyBytes = jockeyOut.toByteArray();
                jockeyRecordId = store.addRecord(jockeyBytes, 0, jockeyBytes.length);


                horseData.writeBoolean(true);
                horseData.writeInt(RaceCanvas.selectedHorse);
                horseBytes = horseOut.toByteArray();
                horseRecordId = store.addRecord(horseBytes, 0, horseBytes.length);



                // The health and stamina record ids are not kept; loadUser reaches them as ids 3
                // and 4.
                healthData.writeBoolean(true);
                healthData.writeInt(RaceCanvas.health);
                buffer = healthOut.toByteArray();
                store.addRecord(buffer, 0, buffer.length);
                
                staminaData.writeBoolean(true);
                staminaData.writeInt(RaceCanvas.stamina);
                staminaBytes = staminaOut.toByteArray();
                store.addRecord(staminaBytes, 0, staminaBytes.length);

                balanceData.writeBoolean(true);
                balanceData.writeInt(game.balance);
                balanceBytes = balanceOut.toByteArray();
                balanceRecordId = store.addRecord(balanceBytes, 0, balanceBytes.length);


                speedData.writeBoolean(true);
                speedData.writeInt(RaceCanvas.speed);
                speedBytes = speedOut.toByteArray();
                speedRecordId = store.addRecord(speedBytes, 0, speedBytes.length);

                // If an IOException occurs earlier, this close is skipped and the exception is
                // ignored.
                store.closeRecordStore();

                

            } catch (IOException ex) {
                
            }

        } catch (RecordStoreNotFoundException ex) {
        } catch (RecordStoreException ex) {
        }

       

    }


    /**
     * Creates the store if absent. An empty store sets defaults: no jockey, horse 0, health,
     * stamina and speed 0, balance 200. A store with fewer than six records makes getRecord throw
     * a RecordStoreException, leaving whatever fields were already read changed.
     */
    public void loadUser(){
       

        try {

            try {
            
                // With true, a missing store is created, so a first run takes the defaults branch.
                store = RecordStore.openRecordStore(userRecordName, true);

                if (store.getNumRecords() > 0) {

                    // Each record's leading boolean is read and discarded before its value.
                    jockeyBytes = store.getRecord(1);
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(jockeyBytes));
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
                    RaceCanvas.speed = dis.readInt();
                } else {
                    game.jockey = null;
                    RaceCanvas.selectedHorse = 0;
                    RaceCanvas.health = 0;
                    RaceCanvas.stamina = 0;
                    RaceCanvas.speed = 0;
                    game.balance = 200;
                }
                // If a read throws, this close is skipped.
                store.closeRecordStore();
            } catch (RecordStoreException ex) {
                System.out.println("MY ERROR" +ex);
            }

        } catch (IOException ex) {
            System.out.println("ERROR1" +ex);
        }

    }


    /**
     * Writes value as the only record of the settings store, then reads it back into this.value.
     * Opening with false means nothing is written until loadSettings has created the store.
     */
    public void saveSettings(int value) {
        

        try {
            settingsStore = RecordStore.openRecordStore(settingsName, false);


            ByteArrayOutputStream settingOut = new ByteArrayOutputStream();
            DataOutputStream settingData = new DataOutputStream(settingOut);


            try {

                settingData.writeBoolean(true);
                settingData.writeInt(value);
                buffer = settingOut.toByteArray();

                // A store that already has records is deleted and recreated, so it never holds
                // more than one setting. The new record id is kept in settingsRecordId for
                // loadSettings.
                if (settingsStore.getNumRecords() == 0) {

                    settingsRecordId = settingsStore.addRecord(buffer, 0, buffer.length);
                } else {
                    settingsStore.closeRecordStore();
                    RecordStore.deleteRecordStore(settingsName);
                    settingsStore = RecordStore.openRecordStore(settingsName, true);

                    settingsRecordId = settingsStore.addRecord(buffer, 0, buffer.length);

                }                

                    buffer = settingsStore.getRecord(settingsRecordId);
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    this.value = dis.readInt();
                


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
                // Created if missing, so a first run gets the sound-on default.
                settingsStore = RecordStore.openRecordStore(settingsName, true);

                if (settingsStore.getNumRecords() > 0) {
                    
                    // Uses the static settingsRecordId, which starts at 1 and is reassigned by
                    // every addRecord in saveSettings.
                    buffer = settingsStore.getRecord(settingsRecordId);
                    DataInputStream dis = new DataInputStream(new ByteArrayInputStream(buffer));
                    dis.readBoolean();
                    int setting = dis.readInt();
                            
                    // A stored 0 turns sound off and any other value turns it on; an empty store
                    // also means sound on.
                    if(setting == 0){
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

/*
 * Plain data holder for one chat row, read by ChatAdapter when it binds a row; every setter stores
 * its argument as given.
 */
package com.bralarel.anmollenglish;

public class ChatMessage {
    private long id;
    /**
     * When true, ChatAdapter hides the row's speaker icon.
     */
    private boolean isSpeaking;
    private String message;
    /**
     * Fallback text: ChatAdapter speaks it when message is empty.
     */
    private String Etag;
    private String GujMessage;
 private int characterCode;
    private  Long userId;
    private boolean isMe;
    private String dateTime;
    /**
     * Answer state code; ChatAdapter maps 0, 1, 2 and 3 to the grey, correct, wrong and speaker_6
     * backgrounds of the speaker icon.
     */
    private  int isCorrect;
    private  int picturex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public boolean getIsSpeaking() {
      return isSpeaking;
    }
     public void setisSpeaking(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
    }
     public int getCharacterCode() {
        return characterCode;
    }
     public void setCharacterCode(int characterCode) {
        this.characterCode = characterCode;
    }
    public boolean getIsme() {
        return isMe;
    }

    public void setMe(boolean isMe) {
        this.isMe = isMe;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

     public String getEtag() {
      return Etag;
    }

    public void setEtag(String message) {
        this.Etag = message;
    }

     public String getGujMessage() {
        return GujMessage;
    }

    public void setGujMessage(String message) {
        this.GujMessage = message;
    }

    /**
     * The field is a boxed Long, so reading it before setUserId has run unboxes null and throws
     * NullPointerException.
     */
    public long getUserId() {
        return  userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDate() {
        return dateTime;
    }

    public void setDate(String dateTime) {
        this.dateTime = dateTime;
    }
    
        public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

        public int getPicturex() {
        return picturex;
    }

    public void setPicturex(int picturex) {
        this.picturex = picturex;
    }

}

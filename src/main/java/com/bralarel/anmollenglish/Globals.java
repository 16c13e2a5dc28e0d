/*
 * Holds app-wide session values in one Application instance, which activities reach by casting
 * getApplicationContext(), as ExplainActivity does to read the chapter number, titles, language,
 * section name and paid flag. Every field has a plain getter and setter with no checks, so
 * whatever was set last wins and values live only in memory for the life of the process. String
 * fields without an initializer read as null, and int fields read as 0 until set, so getPaid
 * returns 0 until something calls setPaid.
 */
package com.bralarel.anmollenglish;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * Activities cast the application context to this type, so it must be the application class the
 * app runs with.
 */
public class Globals extends Application {
    private String AppUser;
    private String Langx;
    private String Subscription;
    /**
     * CityName and PicUrl are public, so callers can change them directly as well as through their
     * setters.
     */
    public String CityName;
    private String CountryName;
    private String PageName;
    private String Message;
    /**
     * ExplainActivity shows the banner ad when this is 0 and hides it for any other value.
     */
    private int Paid;
    private int Coins;
    private int Completed;
    private String ChapterTitle;
    private String ChapterName;
    private String InstallDate;
    public String PicUrl;
    private String OKMessage;
    private String NewEword ="";
    private String NewGword = "";
    private String Email;
    /**
     * Holds a reference to the Bitmap itself, so the image stays in memory for as long as this
     * object does, or until it is replaced.
     */
    private Bitmap bitmap;


    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getSubscription() {
        return Subscription;
    }

    public void setSubscription(String subscription) {
        Subscription = subscription;
    }

    public String getInstallDate() {
        return InstallDate;
    }

    public void setInstallDate(String installDate) {
        InstallDate = installDate;
    }

    /**
     * ExplainActivity compares this with "Hindi", ignoring case, to choose which share message to
     * send.
     */
    public String getLangx() {
        return Langx;
    }
    public void setLangx(String langx) {
        Langx = langx;
    }

    public String getCityName() {
        return CityName;
    }
    public void setCityName(String cityName) {
        CityName = cityName;
    }
    public String getCountryName() {
        return CountryName;
    }
    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getPageName() {
        return PageName;
    }
    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public  void setPicUrl (String PicUrl) {
        this.PicUrl = PicUrl;
    }
    public  String getPicUrl (){
        return PicUrl;
    }

    public  String getOKMessage(){
        return OKMessage;
    }

    public void setOKMessage(String OKMessage) {
        this.OKMessage = OKMessage;
    }


    /**
     * Shown beside the English title in ExplainActivity's txtGujTitle view.
     */
    public String getGujTitle() {
        return GujTitle;
    }

    public void setGujTitle(String gujTitle) {
        this.GujTitle = gujTitle;
    }

    private String GujTitle;

    /**
     * ExplainActivity shows this title and splits it on spaces to mark each title word as a red
     * link.
     */
    public String getChapterTitle() {
        return ChapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        ChapterTitle = chapterTitle;
    }

    /**
     * Stored as text but parsed with Integer.valueOf in ExplainActivity, both to index the
     * '@'-separated chapters and as the chno query value, so it must hold a numeric string.
     */
    private String Chno;

    public String getChno() {
        return Chno;
    }

    public void setChno(String chno) {
        this.Chno = chno;
    }

    private int TrialDays;

    public int getTrialDays() {
        return TrialDays;
    }

    public void setTrialDays(int trialDays) {
        this.TrialDays = trialDays;
    }


    public int getPaid() {
        return Paid;
    }

    public void setPaid(int paid) {
        this.Paid = paid;
    }

    private int tempScore;

    public int gettempScore() {
        return tempScore;
    }

    public void settempScore(int track) {
        this.tempScore = track;
    }


    private int Score;

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        this.Score = score;
    }

    private int PrevScore;

    public int getPrevScore() {
        return PrevScore;
    }

    public void setPrevScore(int prevScore) {
        this.PrevScore = prevScore;
    }

    public int getCoins() {
        return Coins;
    }

    public void setCoins(int Coins) {
        this.Coins = Coins;
    }

    public int getCompleted() {
        return Completed;
    }

    public void setCompleted(int Co) {
        this.Completed = Co;
    }



    private int Lwords;

    public int getLwords() {
        return Lwords;
    }

    public void setLwords(int lw) {
        this.Lwords = lw;
    }

    private int Twords;

    public int getTwords() {
        return Twords;
    }

    public void setTwords(int tw) {
        this.Twords = tw;
    }

    private int Tline;

    public int getTline() {
        return Tline;
    }

    public void setTline(int tline) {
        this.Tline = tline;
    }

    private int Lline;

    public int getLline() {
        return Lline;
    }

    public void setLline(int lline) {
        this.Lline = lline;
    }

    private int Jline;

    public int getJline() {
        return Jline;
    }

    public void setJline(int jline) {
        this.Jline = jline;
    }

    private int Cline;

    public int getCline() {
        return Cline;
    }

    public void setCline(int cline) {
        this.Cline = cline;
    }

    private int L3Jumble;

    public int getL3Jumble() {
        return L3Jumble;
    }

    public void setL3Jumble(int L3J) {
        this.L3Jumble = L3J;
    }

    private int L3LJumble;

    public int getL3LJumble() {
        return L3LJumble;
    }

    public void setL3LJumble(int L3LJ) {
        this.L3LJumble = L3LJ;
    }

    private int Idioms;

    public int getIdioms() {
        return Idioms;
    }

    public void setIdioms(int idi) {
        this.Idioms = idi;
    }

    private int RewardCount;

    public int getRewardCount() {
        return RewardCount;
    }

    public void setRewardCount(int RW) {
        this.RewardCount = RW;
    }

    /**
     * Shown as the first header label in ExplainActivity.
     */
    private String SectionName;

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        this.SectionName = sectionName;
    }

    public String getAppUser() {
        return AppUser;
    }

    public void setAppUser(String appUser) {
        this.AppUser = appUser;
    }

    public float getSpeechRate() {
        return SpeechRate;
    }

    /**
     * A float field, so it reads 0.0f until setSpeechRate is called.
     */
    private float SpeechRate;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getNewEword() {
        return NewEword;
    }

    public void setNewEword(String newEword) {
        this.NewEword = newEword;
    }

    public String getNewGword() {
        return NewGword;
    }

    public void setNewGword(String newGword) {
        this.NewGword = newGword;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public void setSpeechRate(float speechRate) {
        SpeechRate = speechRate;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


}

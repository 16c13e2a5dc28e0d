/*
 * Holds one word entry: a chapter number, an eword, a gword, two option strings and an hword, with
 * plain getters and setters that do no checks. WordsListActivity reads the eword and gword to fill
 * its list rows.
 */
package com.bralarel.anmollenglish;

public class Wordx {

    int _chno;
    String _eword;
    String _gword;

    String _option1;
    String _option2;
    String _hword;

    // Empty constructor
    public Wordx(){

    }
    // constructor
    public Wordx(int chno, String eword, String gword, String option1, String option2, String hword){
        // Full constructor; arguments are stored as given, nulls included.
        this._chno = chno;
        this._eword = eword;
        this._gword = gword;
        this._option1 = option1;
        this._option2 = option2;
        this._hword = hword;
    }

    // constructor
    public Wordx(String _eword, String _gword){
        // Two-string constructor; chno stays 0 and the options and hword stay null.
        this._eword = _eword;
        this._gword = _gword;
    }

    // getting ID
    public int getID(){
        // The id is the chapter number, so every word of one chapter returns the same value.
        return this._chno;
    }

    // setting id
    public void setID(int chno){
        this._chno = chno;
    }

    // getting eword
    public String getEWord(){
        return this._eword;
    }

    // setting eword
    public void setEWord(String eword){
        this._eword = eword;
    }

    // getting gword
    public String getGWord(){
        return this._gword;
    }

    // setting gword
    public void setGWord(String gword){
        this._gword = gword;
    }
    // getting option_1
    public String getOption1(){
        return this._option1;
    }

    // setting option 1
    public void setOption1(String option1){
        this._option1 = option1;
    }

    // getting option 2
    public String getOption2(){
        return this._option2;
    }

    // setting option 2
    public void setOption2(String option2){
        this._option2 = option2;
    }

    // getting hword
    public String getHWord(){
        return this._hword;
    }

    // setting hword
    public void setHWord(String hword){
        this._hword = hword;
    }
}

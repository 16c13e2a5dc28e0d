/*
 * Holds one stored line: a chapter number and the eline, gline and hline texts, with a getter and
 * setter for each. The two-string constructor leaves the chapter number at 0 and hline null.
 */
package com.bralarel.anmollenglish;

public class Linex {
    String _echname;
    int _chno;



    String _eline;
    String _gline;
    String _hline;




    public Linex(){

    }

    public Linex(int chno, String eline, String gline, String hline) {
       this._chno = chno;


        this._eline = eline;
        this._gline = gline;
        this._hline = hline;




    }

    public Linex(String _eline, String _gline) {
        this._eline = _eline;
        this._gline = _gline;

    }


    /**
     * Returns the chapter number, the same value setID stores.
     */
    public int getID() {
                return this._chno;
    }

    public void setID(int chno) {
        this._chno = chno;
    }

  public String getELine() {
        return this._eline;
    }

    public void setELine(String eline) {
        this._eline = eline;
    }

   public String getGLine(){
        return this._gline;
    }

    public void setGLine(String gline){
        this._gline = gline;
    }


    public String getHLine(){
        return this._hline;
    }

    public void setHLine(String hline){
        this._hline = hline;
    }


}

/*
 * Holds one chapter's record as plain mutable state: its number kept as a string, English,
 * Gujarati and Hindi names, a score, a completion flag, several integer counters, and a word and
 * idiom. Every field is package-private and has a matching getter and setter with no checks, so
 * any value, including null or a negative count, is stored as given. ConversationActivity reads
 * the number, Gujarati name and completion flag of each chapter that
 * DatabaseHandler.getLevel3Chapters returns, and uses them to build its menu.
 */
package com.bralarel.anmollenglish;

public class Chapters {
	String _chno;
	String _echname;
	String _gchname;
		
	int _score;
	/**
	 * Treated as a flag: ConversationActivity shows the completed image only when this equals 1,
	 * and any other value counts as not completed.
	 */
	int _completed;
    int _lwords;
	int _llines;
	int _twords;
	int _tlines;
	int _jlines;
	int _glines;
	int _convlines;
	int _gjumble;
	int _showscore;
	
	String _hchname;
	String _word;
	String _idiom;
	// Empty constructor
    public Chapters(){
         
    }

	// constructor
    public Chapters(String chno, String echname, String gchname, int score , int completed, String hchname){
        // Only the six arguments come from the caller; the counter fields from _lwords to
        // _showscore are assigned their own current values, so they stay at Java's default 0 until
        // their setters run, and _word and _idiom stay null.
        this._chno = chno;
	    this._echname = echname;
		this._gchname = gchname;
		this._score = score;
		this._completed = completed;	
		this._lwords = _lwords;
		this._llines = _llines;
		this._twords = _twords;
		this._tlines = _tlines;
		this._jlines = _jlines;
		this._glines = _glines;
		this._gjumble = _gjumble;
		this._convlines = _convlines;		  	
		this._showscore = _showscore;
		this._hchname = hchname;
		
    }
 
        /**
         * Lighter constructor for score bookkeeping: the names, counters, word and idiom stay at
         * their defaults, null or 0.
         */
        public Chapters(String chno, int score, int completed){
        this._chno = chno;
		this._score = score;
		this._completed = completed;	
		this._showscore = _showscore;
    }
 
    // getting ID
    public String getID(){
        // The chapter number is kept as a String, so callers concatenate it directly, as in
        // "Chapter " + getID().
        return this._chno;
    }

    // setting ID
    public void setID(String id){
        this._chno = id;
    }
    

    public String getWord(){
        return this._word;
    }

    public void setWord(String word){
        this._word = word;
    }
    
    
    public String getIdiom(){
        return this._idiom;
    }

    public void setIdiom(String idiom){
        this._idiom = idiom;
    }

    // getting name
    public String getName(){
        return this._echname;
    }

    // setting name
    public void setName(String name){
        this._echname = name;
    }
    	
	// getting name
    public String getGName(){
        return this._gchname;
    }

    // setting name
    public void setGName(String name){
        this._gchname = name;
    }
      	
	// getting name
    public String getHName(){
        return this._hchname;
    }

    // setting name
    public void setHName(String name){
        this._hchname = name;
    }
      
    public int getScore(){
        return this._score;
    }

    public void setScore(int score){
        this._score = score;
    } 
    
    public int getCompleted(){
        return this._completed;
    }

    public void setCompleted(int completed){
        this._completed = completed;
    } 
        
 
 
    public int getLwords(){
        return this._lwords;
    }

    public void setLwords(int lwords){
        this._lwords = lwords;
    } 

    public int getLlines(){
        return this._llines;
    }

    public void setLlines(int llines){
        this._llines = llines;
    } 
 
    public int getTlines(){
        return this._tlines;
    }

    public void setTlines(int tlines){
        this._tlines = tlines;
    } 

    public int getJlines(){
        return this._jlines;
    }

    public void setJlines(int jlines){
        this._jlines = jlines;
    } 
    
        
    public int getTwords(){
        return this._twords;
    }

    public void setTwords(int twords){
        this._twords = twords;
    } 

    public int getConvLines(){
        return this._convlines;
    }

    public void setConvLines(int convlines){
        this._convlines = convlines;
    } 
    
    
    public int getGlines(){
        return this._glines;
    }

    public void setGlines(int glines){
        this._glines = glines;
    } 
    
    public int getGjumble(){
        return this._gjumble;
    }

    public void setGjumble(int gjumble){
        this._gjumble = gjumble;
    } 
    
    public int getShowScore(){
        return this._showscore;
    }

    public void setShowScore(int showscore){
        this._showscore = showscore;
    }
    
   	
}

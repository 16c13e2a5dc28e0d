/*
 * Plain value holder for one menu entry: the constructor stores seven strings and one byte array
 * in final fields, and each getter returns its field unchanged.
 */
package com.bralarel.anmollenglish;

class MenuItem {
    private final String name,chnumber,description, description2 , imageName,imageIcon,webUrls;
    /**
     * The array reference is stored as given and returned as is, so the caller and every user of
     * getImageName2 share the same array.
     */
    private final byte[] imageName2;
    public MenuItem(String name,String chnumber ,String description, String description2 ,String imageName , String imageIcon,String webUrls,byte[] imageName2){
        this.name=name;
        this.chnumber=chnumber;
        this.description=description;
        this.description2=description2;
        this.imageName=imageName;
        this.imageIcon=imageIcon;
        this.webUrls=webUrls;
        this.imageName2=imageName2;
    }
    public String getName(){
        return name;
    }
    public String getChnumber(){
        return chnumber;
    }
    public String getDescription(){
        return description;
    }
    public String getDescription2(){
        return description2;
    }
    public String getImageName(){
        return imageName;
    }
    public byte[] getImageName2(){
        return imageName2;
    }
    public String getImageIcon(){
        return imageIcon;
    }
    public String getWebUrls(){
        return webUrls;
    }
}

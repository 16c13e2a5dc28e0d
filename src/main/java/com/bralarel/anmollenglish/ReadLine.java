/*
 * Console program that opens chapter_list.txt relative to the working directory and prints each
 * line as it is read. It then prints a heading and the buffer contents; an IOException, such as a
 * missing file, prints a stack trace.
 */
package com.bralarel.anmollenglish;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ReadLine {

    public static void main(String args[]){
        try{
            File file = new File("chapter_list.txt");
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuffer stringBuffer = new StringBuffer();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                System.out.println(line);
            }
            fileReader.close();
            System.out.println("Contents of file:");
            System.out.println(stringBuffer.toString());
        }catch(IOException e){
            e.printStackTrace();
        }
    }
}

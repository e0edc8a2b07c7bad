/*
 * Holds scooter and lock files, a comment that starts empty, and a damages file list that starts
 * empty.
 */
package tech.selrilin.kickapp.model;

import java.io.File;
import java.util.ArrayList;

public class FinishRequestModel {
    public static final int MAX_DAMAGES_PHOTOS_COUNT = 8;

    public File scooter;
    public File lock;
    public String comment = "";
    public ArrayList<File> damages = new ArrayList<>();
}

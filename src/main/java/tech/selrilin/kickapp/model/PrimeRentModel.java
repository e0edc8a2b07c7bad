/*
 * Plain holder for a rent request: carModelId, start and finish dates, an integer options list and
 * deliveryAddr.
 */
package tech.selrilin.kickapp.model;

import java.util.ArrayList;
import java.util.Date;

public class PrimeRentModel {
    public int carModelId;
    public Date startDate;
    public Date finishDate;
    public ArrayList<Integer> options;
    public String deliveryAddr;
}

/*
 * Gson-mapped breakdown of an order: boxed time and cost pairs for book, inspect, drive and park,
 * a total, start and finish strings, mileage, the Car and a Payment.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

public class OrderDetails {

    @Expose
    public Integer bookTime;

    @Expose
    public Integer bookCost;

    @Expose
    public Integer inspectTime;

    @Expose
    public Integer inspectCost;

    @Expose
    public Integer driveTime;

    @Expose
    public Integer driveCost;

    @Expose
    public Integer parkTime;

    @Expose
    public Integer parkCost;

    @Expose
    public Integer totalCost;

    @Expose
    public String startTime;

    @Expose
    public String finishTime;

    @Expose
    public double mileage;

    @Expose
    public Car car;

    @Expose
    public Payment payment;


    /**
     * Non-static inner class that splits the sum into sumBonus and sumCard.
     */
    public class Payment {

        @Expose
        public int sumBonus;

        @Expose
        public int sumCard;
    }
}

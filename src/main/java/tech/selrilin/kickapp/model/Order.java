/*
 * Serializable, Gson-mapped order that holds its car, its current and total prices, a timer value
 * and a State. The State predicates sort the eight states into pairs, each a base state and its
 * PAID or PREPAID variant, so callers can test a phase without naming both members.
 */
package tech.selrilin.kickapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Order implements Serializable {

    @Expose
    public Integer id;

    @Expose
    public Integer timerTime;

    @Expose
    public State status;

    @Expose
    public Car car;

    @Expose
    public Integer currentPrice;

    @Expose
    public Integer totalCost;

    public enum State implements Serializable{
        BOOK,
        BOOK_PAID,
        INSPECT,
        INSPECT_PAID,
        PARK,
        PARK_PREPAID,
        DRIVE,
        DRIVE_PREPAID;

        public Boolean isBook(){
            return this == BOOK || this == BOOK_PAID;
        }

        public Boolean isInspect(){
            return this == INSPECT || this == INSPECT_PAID;
        }

        public Boolean isDrive(){
            return this == DRIVE || this == DRIVE_PREPAID;
        }

        public Boolean isPark(){
            return this == PARK || this == PARK_PREPAID;
        }

        /**
         * True only for BOOK and INSPECT. isTimerRed accepts just their PAID variants, so no state
         * satisfies both checks, and PARK and DRIVE states satisfy neither.
         */
        public Boolean isTimerCountDown(){
            return this == BOOK || this == INSPECT;
        }

        public Boolean isTimerRed(){
            return this == BOOK_PAID || this == INSPECT_PAID;
        }
    }
}

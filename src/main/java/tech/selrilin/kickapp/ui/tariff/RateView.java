/*
 * A serializable pair of an optional Rate and an optional Abonebent, passed through intent extras
 * to and from ChooseTariffActivity. The Tariff constructor copies id, name, current.d, current.p
 * and activationCost into a new Rate.
 */
package tech.selrilin.kickapp.ui.tariff;

import java.io.Serializable;

import tech.selrilin.kickapp.model.Abonebent;
import tech.selrilin.kickapp.model.Rate;
import tech.selrilin.kickapp.model.Tariff;

public class RateView implements Serializable {
    public Rate rate;
    public Abonebent abonebent;

    public RateView(Tariff tariff, Abonebent abonebent){
        this.abonebent = abonebent;
        // A null tariff leaves rate null.
        if(tariff != null){
            rate = new Rate();
            rate.id = tariff.id;
            rate.displayName = tariff.name;
            rate.drive = tariff.current.d;
            rate.park = tariff.current.p;
            rate.activationCost = tariff.activationCost;
        }
    }

    /**
     * Wraps an existing Rate and leaves abonebent null.
     */
    public RateView(Rate currentRate) {
        this.rate = currentRate;
    }
}

/*
 * Gson wrapper around a single order details object from the response.
 */
package tech.selrilin.kickapp.model.response;

import com.google.gson.annotations.Expose;

import tech.selrilin.kickapp.model.OrderDetails;

public class OrderResponse {
    @Expose
    public OrderDetails order;
}

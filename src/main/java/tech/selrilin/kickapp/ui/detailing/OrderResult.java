/*
 * Holds one outcome of loading an order: each constructor sets exactly one field, and the getter
 * for the other returns null.
 */
package tech.selrilin.kickapp.ui.detailing;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.OrderDetails;

public class OrderResult {
    private OrderDetails success;
    private Result.Error error;

    public OrderResult(Result.Error error) {
        this.error = error;
    }

    public OrderResult(OrderDetails success) {
        this.success = success;
    }

    public OrderDetails getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}

/*
 * Holds the outcome of one tariffs load. Whichever constructor is used sets only its own field and
 * leaves the other null.
 */
package tech.selrilin.kickapp.ui.tariff;

import androidx.annotation.Nullable;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.TariffsResponse;

public class TariffsResult {
    @Nullable
    private TariffsResponse success;
    @Nullable
    private Result.Error error;

    /**
     * A bare null argument matches both constructors and does not compile, while a typed null
     * picks the constructor by its declared type.
     */
    public TariffsResult(@Nullable Result.Error error) {
        this.error = error;
    }

    public TariffsResult(@Nullable TariffsResponse success) {
        this.success = success;
    }

    @Nullable
    public TariffsResponse getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }

}

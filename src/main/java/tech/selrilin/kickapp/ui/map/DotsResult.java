package tech.selrilin.kickapp.ui.map;

import androidx.annotation.Nullable;

import java.util.List;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.Dot;

/**
 * Holds either the list of dots or an error, never both; the constructor used decides which field
 * is set and the other stays null.
 */
public class DotsResult {

    /**
     * A constructor sets at most one of these. With a null argument, both stay null.
     */
    private List<Dot> success;
    private Result.Error error;


    /**
     * Passing a bare null literal is ambiguous between the two constructors, so callers must cast
     * it.
     */
    public DotsResult(@Nullable Result.Error error) {
        this.error = error;
    }

    /**
     * This one is chosen for a List argument. A null list leaves both fields null.
     */
    public DotsResult(@Nullable List<Dot> success) {
        this.success = success;
    }

    @Nullable
    public List<Dot> getSuccess() {
        return success;
    }

    @Nullable
    public Result.Error getError() {
        return error;
    }

}

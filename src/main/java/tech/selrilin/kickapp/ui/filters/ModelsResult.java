/*
 * Holds one outcome of loading car models: each constructor sets exactly one field, and the getter
 * for the other returns null. FiltersViewModel builds it from each repository response.
 */
package tech.selrilin.kickapp.ui.filters;

import tech.selrilin.kickapp.data.Result;
import tech.selrilin.kickapp.model.response.ModelsResponse;

public class ModelsResult {
    private ModelsResponse success;
    private Result.Error error;

    public ModelsResult(Result.Error error) {
        this.error = error;
    }

    public ModelsResult(ModelsResponse success) {
        this.success = success;
    }

    public ModelsResponse getSuccess() {
        return success;
    }

    public Result.Error getError() {
        return error;
    }
}

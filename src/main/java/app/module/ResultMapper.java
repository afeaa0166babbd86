/*
 * Turns an ApiSyncOperationRecord into a Result holding a Boolean success or an Integer error.
 */
package app.module;

import app.apisync.ApiSyncOperationRecord;

import com.github.michaelbull.result.Result;

public interface ResultMapper {
  Result<Boolean, Integer> map(ApiSyncOperationRecord record);
}

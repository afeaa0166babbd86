package app.signup.validation;

import app.signup2.SignUpError;

import com.github.michaelbull.result.Err;
import com.github.michaelbull.result.Ok;
import com.github.michaelbull.result.Result;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResendLimiter {
    /**
     * Must be set before the first check. The counter is shared across calls and is never reset
     * here.
     */
    public AtomicInteger resendCount;

    public final Result checkResendLimit() {
        // The counter rises even on refused calls. The first three calls pass and the fourth and
        // later return the max-resend error.
        boolean exceeded = this.resendCount.incrementAndGet() > 3;
        return exceeded
                ? new Err(SignUpError.MaxResendAttemptsMade)
                : new Ok(true);
    }
}

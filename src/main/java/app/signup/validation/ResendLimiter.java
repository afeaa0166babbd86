package app.signup.validation;

import app.signup2.SignUpError;

import com.github.michaelbull.result.Err;
import com.github.michaelbull.result.Ok;
import com.github.michaelbull.result.Result;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResendLimiter {
    /**
     * Starts at 0 for each limiter (the component builds limiters without setting it). The counter
     * is shared across calls and is never reset here.
     */
    public AtomicInteger resendCount = new AtomicInteger(0);

    public final Result checkResendLimit() {
        // The counter rises even on refused calls. The first three calls pass and the fourth and
        // later return the max-resend error.
        boolean exceeded = this.resendCount.incrementAndGet() > 3;
        return exceeded
                ? new Err(SignUpError.MaxResendAttemptsMade)
                : new Ok(true);
    }
}

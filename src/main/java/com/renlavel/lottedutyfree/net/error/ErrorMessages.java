/*
 * Turns failed Retrofit responses and thrown exceptions into short or long text, and wraps that
 * text in this package's runtime exceptions. describeResponse joins the response's toString with
 * its error body when one can be read. describeCallWithRaw and createHttpException build on it,
 * and createErrorResponseException uses it only when an error body exists. describeFailure picks
 * the short form: the status code if there is a response, else the exception's simple class name.
 */
package com.renlavel.lottedutyfree.net.error;

import retrofit2.Response;

public class ErrorMessages {
    /**
     * Returns null both when errorBody() is null, because the resulting exception is caught, and
     * when reading the body fails; callers treat null as no body.
     */
    private static String readErrorBody(Response<?> callResult) {
        try {
            return callResult.errorBody().string();
        } catch (Exception ignore) {
            return null;
        }
    }

    public static String describeThrowable(Throwable thrown) {
        // A null throwable gives the same fixed text as simpleExceptionName.
        if (thrown == null) {
            return "UnknownException";
        }
        StringBuilder s = new StringBuilder();
        s.append(thrown.getClass().getName());
        s.append(" : ");
        s.append(thrown.getMessage());
        final StackTraceElement[] trace = thrown.getStackTrace();
        if (trace != null) {
            for (int i = 0; i < trace.length; i++) {
                s.append("\n");
                s.append(trace[i].toString());
                // The check runs after the append, so frames 0 through 11 are written: at most 12
                // trace lines.
                if (i > 10) {
                    break;
                }
            }
        }
        return s.toString();
    }

    public static String describeResponse(Response<?> callResult) {
        String errorBody = readErrorBody(callResult);
        return callResult.toString() +
                ((errorBody != null) ? "\n" + errorBody : "");
    }

    public static String responseCode(Response<?> callResult) {
        return String.valueOf(callResult.code());
    }


    public static String describeCallWithRaw(Response<?> callResult) {
        return describeResponse(callResult);
    }

    public static String simpleExceptionName(Throwable thrown) {
        if (thrown == null) {
            return "UnknownException";
        } else {
            return thrown.getClass().getSimpleName();
        }
    }


    public static String describeFailure(Response<?> response, Throwable t)
    {
        if (response != null)
        {
            return responseCode(response);
        }
        else
        {
            return simpleExceptionName(t);
        }
    }
    public static <T> Throwable createHttpException(Response<T> callResult) {
        return new ResponseError(describeCallWithRaw(callResult));
    }

    public static <T> Throwable createErrorResponseException(Response<T> callResult) {
        return ((callResult.errorBody() != null)?
                new ErrorResponseException(describeResponse(callResult)) :
                new ErrorResponseException(callResult.toString()));
    }
}

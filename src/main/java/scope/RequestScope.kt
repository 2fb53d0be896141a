package scope

/**
 * Marks the request a benefit list answer belongs to; SearchBenefitResultSuccessHandler keeps it
 * with the answer.
 */
class RequestScope

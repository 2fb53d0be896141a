/*
 * Declares an empty class with no members, so only its type carries meaning.
 */
package com.renlavel.lottedutyfree.search.before.data.model

class SearchLoadingDismissEvent

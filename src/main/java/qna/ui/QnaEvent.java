package qna.ui;

/**
 * Asks the detail screen to show its Q&A section.
 */
public class QnaEvent {
}

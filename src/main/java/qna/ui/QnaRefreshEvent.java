/*
 * Empty marker event, posted on EventBus after a question is deleted successfully.
 */
package qna.ui;

public class QnaRefreshEvent {

    public QnaRefreshEvent(){
    }
}

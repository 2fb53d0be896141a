/*
 * Shows the event's notice footer: without notice text only the title is hidden, otherwise the
 * note HTML is wrapped with CSS and loaded into a WebView. Both wrappers zero the body margin,
 * space consecutive list items 5px apart and put the content in a 13px span with a fixed text
 * color.
 */
package cyvoza.view

import androidx.core.view.isVisible
import app.binding.ViewholderOfferNoticeBinding
import app.common.base.SectionViewHolder

class NoticeViewHolder(private val binding: ViewholderOfferNoticeBinding) : SectionViewHolder(binding) {

    /**
     * Used when no "ul" is found: list items lose their markers and their indentation.
     */
    private fun wrapListItemsHtml(content: String): String {
        return "<style>\n" +
                "    body {\n" +
                "        margin: 0;\n" +
                "    }\n" +
                "    li {\n" +
                "        list-style-type: none;" +
                "        margin-block-start: 0;\n" +
                "        margin-block-end: 0;\n" +
                "        padding-inline-start: 0;\n" +
                "    }\n" +
                "   li + li { margin-top:5px }" +
                "</style>" +
                "<span style='color:#888888; font-size:13px'>$content</span>"
    }

    /**
     * Keeps the list markers and indents the list by 12px.
     */
    private fun wrapUnorderedListHtml(content: String): String {
        return "<style>\n" +
                "body {\n" +
                "        margin: 0;\n" +
                "    }\n" +
                "    ul {\n" +
                "        margin-block-start: 0;\n" +
                "        margin-block-end: 0;\n" +
                "        padding-inline-start: 12px;\n" +
                "    }\n" +
                "   li + li { margin-top:5px }" +
                "</style>" +
                "<span style='color:#888888; font-size:13px'>$content</span>"
    }

    fun bindNotice(evtDispNo: String?, isData: Boolean, evtNoteCont: String?) {
        // Returns before touching the WebView, so nothing is loaded for an empty notice.
        if (!isData) {
            binding.title.isVisible = false
            return
        }
        binding.title.isVisible = true
        evtNoteCont?.let {
            // The check is a plain substring test for "ul", not a tag match.
            val content = if (it.contains("ul")) wrapUnorderedListHtml(it) else wrapListItemsHtml(it)
            with(binding.web) {
                settings.javaScriptEnabled = true
                // The content is passed as a UTF-8 HTML string with a null base URL and no history
                // URL.
                loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null)
            }
        }
    }
}

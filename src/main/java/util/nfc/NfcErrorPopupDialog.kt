/*
 * Shows an NFC error popup whose title and message come from string resources picked by the
 * numeric type. Type 3001 alone hides the message, reveals a second button and records the choice
 * in result as "ocr_retry" or "close"; for every other type result stays an empty string. Types
 * outside the when keep the layout's own text.
 */
package util.nfc

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import app.binding.DialogButtonsBinding
import app.bundle.setSingleClickListener
import app.res.ResourceIds3

class NfcErrorPopupDialog(context: Context, private val type: Int) :
    Dialog(context) {

    companion object

    private lateinit var binding: DialogButtonsBinding

    /**
     * Readable by callers but written only by the button listeners below.
     */
    var result: String = ""
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside taps cannot close it. Only the buttons and contentLayout
        // dismiss it, and contentLayout leaves result unchanged.
        setCancelable(false)

        binding = DialogButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because updateContent reads binding, which is assigned just
        // above.
        updateContent()
    }

    private fun updateContent() {

        // 오류 코드에 따라 제목과 메시지를 설정
        when (type) {
            1001 -> {
                binding.run {
                    titleText.text = context.getString(ResourceIds3.G4)
                    messageText.text = context.getString(ResourceIds3.H4)
                }
            }

            1003 -> {
                binding.run {
                    titleText.text = context.getString(ResourceIds3.I4)
                    // Types 1003 and 3003 share the same message resource, N4.
                    messageText.text = context.getString(ResourceIds3.N4)

                }
            }

            3002 -> {
                binding.run {
                    titleText.text = context.getString(ResourceIds3.K4)
                    messageText.text = context.getString(ResourceIds3.L4)

                }
            }
            3003 -> {
                binding.run {
                    titleText.text = context.getString(ResourceIds3.M4)
                    messageText.text = context.getString(ResourceIds3.N4)

                }
            }

            3001 -> {
                binding.run {
                    titleText.text = context.getString(ResourceIds3.J4)
                    messageText.visibility = View.GONE
                }
            }
        }

        // Only here is the negative button made visible and given a listener, so for other types
        // it keeps its layout visibility and has no listener of its own.
        if(type == 3001) {
            binding.run {
                negativeButton.visibility = View.VISIBLE
                positiveButton.text = "OCR 재시도"
                negativeButton.text = "나가기"

                negativeButton.setSingleClickListener {
                    result = "close"
                    dismiss()
                }
            }
        }


        // For 3001 the positive button sets result before dismissing; for other types it only
        // dismisses, leaving result empty.
        binding.positiveButton.setSingleClickListener {
            if(type == 3001) {
                result = "ocr_retry"
            }
            dismiss()
        }

        binding.contentLayout.setSingleClickListener { dismiss() }
    }
}

/*
 * Builds the add-activity form: title, time, date, repeat switch and repeating-day list. The
 * shared calendar holds the chosen date and time, filled by setTime and setDate. onCreate seeds it
 * with the current moment and collects the view model's flows to refresh the day list and repeat
 * label. Clicks go to the reminder listener classes, and the create button stays disabled while
 * the title is blank.
 */
package gold.prayer.times.ui.addactivity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import databinding.ActivityAddProgressBinding
import gold.prayer.times.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import reminder.BaseActivity
import ui.reminder.DayToggleHandler
import reminder.RepeatSwitchListener
import ui.reminder.ReminderButtonListener
import reminder.ReminderClickListener
import ui.reminder.RepeatingDaysAdapter
import time.DateTime
import java.util.Calendar
import java.util.Date

class AddProgressActivity : BaseActivity() {

    val viewModel: AddProgressViewModel by viewModels()

    private val scope = lifecycleScope

    lateinit var binding: ActivityAddProgressBinding

    var calendar: Calendar = Calendar.getInstance()

    /**
     * Writes the hour and minute into calendar, then shows that moment as a 12-hour time in upper
     * case, e.g. hr 14 and min 5 give 02:05 PM.
     */
    fun setTime(hr: Int, min: Int) {
        binding.tvTime.text = "".plus(
            DateFormat.format("hh:mm a", Date(calendar.apply { set(Calendar.HOUR_OF_DAY, hr); set(Calendar.MINUTE, min) }.timeInMillis))
                .toString().uppercase()
        )
    }

    /**
     * Setting calendar.time replaces the whole moment, so the hour and minute from an earlier
     * setTime are replaced by those the date carries.
     */
    fun setDate(dateTime: DateTime) {
        binding.tvDate.text = DateFormat.format("EEE, dd MMMM", dateTime.date).toString()
        calendar.time = dateTime.date
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityAddProgressBinding.inflate(layoutInflater).apply {
            binding = this
            setContentView(root)
            // The current hour and minute are formatted to text and parsed back to integers;
            // setDate runs after this and sets the calendar once more.
            setTime(
                DateFormat.format("k", DateTime.now().date).toString().toInt(),
                DateFormat.format("m", DateTime.now().date).toString().toInt()
            )

            setDate(DateTime.now())
            scope.launch {
                // Each emitted list gets a fresh adapter, so the day rows are rebuilt from
                // scratch.
                viewModel.repeatDays.collect { days ->
                    rvRepeating.apply {
                        itemAnimator = DefaultItemAnimator()
                        adapter = RepeatingDaysAdapter(days, DayToggleHandler(this@AddProgressActivity))
                    }
                }
            }
            scope.launch {
                viewModel.repeatText.collect { text ->
                    if (text == "Not Repeating") btnRepeating.isChecked = false
                    binding.tvRepeating.text = text
                }
            }
            appBar.tvTitle.text = "Add Activity"
            appBar.btnBack.setOnClickListener(ReminderClickListener(this@AddProgressActivity, 0))
            binding.btnRepeating.setOnCheckedChangeListener(RepeatSwitchListener(this@AddProgressActivity, this))
            binding.edtTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // A blank or whitespace-only title greys out the create button and makes it
                // unclickable.
                override fun afterTextChanged(s: Editable?) {
                    val content = s.toString().isNotBlank()
                    binding.btnCreateActivity.apply {
                        setCardBackgroundColor(
                            ContextCompat.getColor(binding.btnCreateActivity.context, if (content) R.color.primary else R.color.gray)
                        )
                        isClickable = content
                    }
                }
            })
            binding.btnTime.setOnClickListener(ReminderClickListener(this@AddProgressActivity, 1))
            binding.btnCreateActivity.setOnClickListener(ReminderButtonListener(this@AddProgressActivity, this, 0))
            // setOnClickListener marks the view clickable, so the button is disabled after it; the
            // watcher only runs on later edits.
            binding.btnCreateActivity.isClickable = false
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}

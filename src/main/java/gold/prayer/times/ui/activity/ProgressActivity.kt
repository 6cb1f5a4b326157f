package gold.prayer.times.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.progress.ui.ItemActivityInflater
import app.progress.ui.SwipeRemindersCallback
import app.progress.ui.TaskBinder
import gold.prayer.times.R
import gold.prayer.times.databinding.ItemActivityBinding
import gold.prayer.times.ui.addactivity.AddProgressActivity
import kotlinx.coroutines.launch
import model.AlarmEntry
import reminder.BaseActivity

/**
 * Today's activities: a row per task (tap to check or uncheck, swipe to delete) and a button to add one.
 */
class ProgressActivity : BaseActivity() {

    val viewModel: ProgressActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress)
        val list = findViewById<RecyclerView>(R.id.rvActivity)!!
        // The swipe callback works on whatever adapter the list holds when the swipe happens.
        ItemTouchHelper(SwipeRemindersCallback(this)).attachToRecyclerView(list)
        findViewById<View>(R.id.btnAddActivity)!!.setOnClickListener {
            startActivity(Intent(this, AddProgressActivity::class.java))
        }
        lifecycleScope.launch {
            // A new adapter for each emitted list, so every emission rebuilds all rows.
            viewModel.tasksStateFlow.collect { tasks ->
                list.adapter = BindingAdapter(tasks, ItemActivityInflater, ItemActivityBinding::root, TaskBinder(this@ProgressActivity))
            }
        }
        // Runs after the collector is launched; the StateFlow still hands its latest list to the
        // collector.
        viewModel.getTodayActivity()
    }

    /**
     * Checks an unchecked task and unchecks a checked one. setTaskChecked changes the shown task in place (the list
     * that Room sends back then equals the shown one, so no new list arrives), hence the rows are redrawn here.
     */
    fun send(task: AlarmEntry) {
        viewModel.setTaskChecked(task.id, !task.checked)
        // The adapter is null until the first list arrives, and then nothing is redrawn.
        findViewById<RecyclerView>(R.id.rvActivity)!!.adapter?.notifyDataSetChanged()
    }
}

/*
 * Runs a suspend task on the IO dispatcher and then its completion callback on the main thread,
 * with every launch parented to one shared job.
 */
package app.billing

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundTaskExecutor {
    
    var job: CompletableJob = Job()
    
    fun executeBackgroundTask(task: (suspend () -> Unit), onDone: () -> Unit) {
        // Every launch is a child of job, so cancelling job cancels pending tasks. Because job is
        // a plain Job, one task that throws cancels it and skips later tasks and onDone.
        CoroutineScope(Dispatchers.Main + job).launch(Dispatchers.IO) {
            task.invoke()
            withContext(Dispatchers.Main) { onDone.invoke() }
        }
    }
    
}

/*
 * Each label, icon and button text is stored as a val on one object, so each lambda is built once
 * when the object is first used and every call site reuses that same instance. Most are plain `()
 * -> Unit` slots. The four button texts take a RowScope receiver so they fit row-shaped content
 * slots.
 */
package com.seltezo.control.presentation.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Static composable lambdas shared by the tasks screen (titles, icons, labels, button texts).
internal object ComposableSingletonsTasksScreenKt {
  /**
   * Only this text sets a bold weight; the other texts use the default style.
   */
  val tasksTitle : @Composable () -> Unit = {
    Text("\u0417\u0430\u0434\u0430\u0447\u0438", fontWeight = FontWeight.Bold)
  }

  /**
   * A null content description makes accessibility services skip this icon, so a surrounding
   * clickable must convey its meaning.
   */
  val backIcon : @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, null)
  }

  /**
   * Unlike backIcon, this icon passes a content description, so screen readers announce it.
   */
  val generateSystemTasksIcon : @Composable () -> Unit = {
    Icon(
      Icons.Default.AddCircleOutline,
      "\u0421\u0433\u0435\u043d\u0435\u0440\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043f\u043e \u043d\u0430\u043b\u043e\u0433\u0430\u043c"
    )
  }

  /**
   * Decorative like backIcon, with a null content description.
   */
  val addTaskIcon : @Composable () -> Unit = {
    Icon(Icons.Default.Add, null)
  }

  val titleLabel : @Composable () -> Unit = {
    Text("\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a")
  }

  val descriptionLabel : @Composable () -> Unit = {
    Text("\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435")
  }

  val dueDateLabel : @Composable () -> Unit = {
    Text("\u0421\u0440\u043e\u043a \u0438\u0441\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f")
  }

  /**
   * Has a content description, like generateSystemTasksIcon.
   */
  val pickDateIcon : @Composable () -> Unit = {
    Icon(Icons.Default.Event, "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0430\u0442\u0443")
  }

  /**
   * The RowScope receiver is not used in the body; it only lets this lambda fill a slot typed
   * `RowScope.() -> Unit`.
   */
  val cancelButtonText : @Composable RowScope.() -> Unit = {
    Text("\u041e\u0442\u043c\u0435\u043d\u0430")
  }

  val createButtonText : @Composable RowScope.() -> Unit = {
    Text("\u0421\u043e\u0437\u0434\u0430\u0442\u044c")
  }

  val completeButtonText : @Composable RowScope.() -> Unit = {
    Text("\u0417\u0430\u0432\u0435\u0440\u0448\u0438\u0442\u044c")
  }

  /**
   * Has the same text as otherAssigneeLabel, but the two are distinct lambda objects, so a
   * reference comparison between them is false.
   */
  val assigneeLabel : @Composable () -> Unit = {
    Text("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c")
  }

  val closeButtonText : @Composable RowScope.() -> Unit = {
    Text("\u0417\u0430\u043a\u0440\u044b\u0442\u044c")
  }

  /**
   * Same text as assigneeLabel but a separate instance, so editing one leaves the other
   * unchanged.
   */
  val otherAssigneeLabel : @Composable () -> Unit = {
    Text("\u0418\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c")
  }
}

/*
 * Supplies a fixed grid of business emojis to pick from in chat, a check for whether a message
 * consists only of emoji, and an animated text for showing such messages. The panel walks
 * businessEmojis and renders each entry as an AnimatedBusinessEmojiCell. Each cell loops an idle
 * motion chosen by the entry's motion kind. On tap it adds a short scale bump and passes the
 * symbol to the caller's onEmojiSelected. AnimatedEmojiMessage stands apart from the picker: it
 * pulses and bobs whatever text it receives, so the caller decides when to use it, for example by
 * calling isEmojiOnlyMessage.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.sin

/**
 * The order here is the grid order, filled six per row, and each entry's motion selects which idle
 * formula its cell applies. Two entries share a label, so labels alone are not unique.
 */
private val businessEmojis = listOf(
    BusinessEmoji("👍", "Согласен", BusinessEmojiMotion.Nod),
    BusinessEmoji("👌", "Отлично", BusinessEmojiMotion.Pulse),
    BusinessEmoji("🤝", "Договорились", BusinessEmojiMotion.Wave),
    BusinessEmoji("🙏", "Спасибо", BusinessEmojiMotion.Nod),
    BusinessEmoji("👋", "Привет", BusinessEmojiMotion.Wave),
    BusinessEmoji("🙂", "Доброжелательно", BusinessEmojiMotion.Pulse),
    BusinessEmoji("😊", "Рад", BusinessEmojiMotion.Pulse),
    BusinessEmoji("🤔", "Обдумать", BusinessEmojiMotion.Nod),
    BusinessEmoji("✅", "Готово", BusinessEmojiMotion.Glow),
    BusinessEmoji("❌", "Отклонено", BusinessEmojiMotion.Pulse),
    BusinessEmoji("⚠️", "Внимание", BusinessEmojiMotion.Glow),
    BusinessEmoji("❗", "Важно", BusinessEmojiMotion.Glow),
    BusinessEmoji("📎", "Вложение", BusinessEmojiMotion.Pulse),
    BusinessEmoji("📄", "Документ", BusinessEmojiMotion.Pulse),
    BusinessEmoji("📦", "Поставка", BusinessEmojiMotion.Nod),
    BusinessEmoji("💼", "Деловой", BusinessEmojiMotion.Pulse),
    BusinessEmoji("📞", "Созвон", BusinessEmojiMotion.Wave),
    BusinessEmoji("📅", "Встреча", BusinessEmojiMotion.Pulse),
    BusinessEmoji("⏰", "Срок", BusinessEmojiMotion.Glow),
    BusinessEmoji("⏳", "Ожидание", BusinessEmojiMotion.Glow),
    BusinessEmoji("💰", "Оплата", BusinessEmojiMotion.Pulse),
    BusinessEmoji("📊", "Отчёт", BusinessEmojiMotion.Pulse),
    BusinessEmoji("📈", "Рост", BusinessEmojiMotion.Nod),
    BusinessEmoji("💡", "Идея", BusinessEmojiMotion.Glow),
    BusinessEmoji("🏢", "Офис", BusinessEmojiMotion.Pulse),
    BusinessEmoji("🚚", "Доставка", BusinessEmojiMotion.Wave),
    BusinessEmoji("☕", "Пауза", BusinessEmojiMotion.Pulse),
    BusinessEmoji("💻", "Работа", BusinessEmojiMotion.Pulse),
    BusinessEmoji("📧", "Почта", BusinessEmojiMotion.Nod),
    BusinessEmoji("📝", "Заметка", BusinessEmojiMotion.Pulse),
    BusinessEmoji("🎯", "Цель", BusinessEmojiMotion.Glow),
    BusinessEmoji("⭐", "Отлично", BusinessEmojiMotion.Glow)
)

/**
 * Accepts only symbol categories, the zero-width joiner, the variation selector, the combining
 * keycap and whitespace, so any letter or digit makes the match fail. Java regex reads surrogate
 * pairs as single code points, so emojis outside the basic plane are tested by their own category.
 */
private val emojiOnlyRegex = Regex(
    "^[\\p{So}\\p{Sk}\\p{Sm}\\u200D\\uFE0F\\u20E3\\s]+$"
)

internal fun isEmojiOnlyMessage(text: String): Boolean {
    val trimmed = text.trim()
    // Whitespace-only input trims to empty and returns false here rather than reaching the regex.
    if (trimmed.isEmpty()) return false
    // The limit counts UTF-16 chars, not emojis. For example, "👍👍" has length 4, and joined
    // sequences take several chars each, so fewer than 24 emojis may fit.
    if (trimmed.length > 24) return false
    return emojiOnlyRegex.matches(trimmed)
}

@Composable
internal fun ChatBusinessEmojiPanel(
    onEmojiSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
        tonalElevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            Text(
                text = "Деловые смайлики",
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 4.dp, bottom = 6.dp)
            )
            // The fixed 220dp height keeps the panel size steady, and rows beyond it scroll inside
            // the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(6),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                userScrollEnabled = true
            ) {
                // The key joins symbol and label so entries stay distinct for the lazy grid even
                // where labels repeat. Only the symbol is handed to the callback.
                items(businessEmojis, key = { it.symbol + it.label }) { item ->
                    AnimatedBusinessEmojiCell(
                        emoji = item,
                        onClick = { onEmojiSelected(item.symbol) }
                    )
                }
            }
        }
    }
}

/** Пузырь, в котором сообщение состоит только из эмодзи. */
@Composable
internal fun AnimatedEmojiMessage(
    text: String,
    fontSize: TextUnit = 36.sp,
    modifier: Modifier = Modifier
) {
    // A single 1800ms loop restarts from 0 each cycle, and because sin(0) equals sin(2π) the
    // restart shows no jump.
    val transition = rememberInfiniteTransition(label = "bubbleEmoji")
    val phase by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "bubbleEmojiPhase"
    )
    val wave = sin(phase * PI * 2).toFloat()
    // wave lies in -1..1, so scale swings from 0.92 to 1.08 and lift moves ±2dp. At phase 0.25,
    // wave is 1, which gives scale 1.08 and a 2dp downward shift, since positive translationY
    // moves down.
    val scale = 1f + wave * 0.08f
    // graphicsLayer translation is in pixels, so the 2dp amplitude is converted through the
    // current density.
    val density = LocalDensity.current
    val lift = wave * with(density) { 2.dp.toPx() }
    // The motion is applied in graphicsLayer, so scaling and shifting leave the measured layout
    // size of the text unchanged.
    Text(
        text = text.trim(),
        fontSize = fontSize,
        textAlign = TextAlign.Center,
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            translationY = lift
        }
    )
}

@Composable
private fun AnimatedBusinessEmojiCell(
    emoji: BusinessEmoji,
    onClick: () -> Unit
) {
    // selected drives only the tap bump: the click sets it true and a coroutine resets it.
    var selected by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The scale grows to 1.22 in 100ms when selected and eases back over 160ms. The 140ms reset
    // fires after the grow completes, so the peak is reached before the shrink begins.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.22f else 1f,
        animationSpec = tween(durationMillis = if (selected) 100 else 160, easing = FastOutSlowInEasing),
        label = "emojiPressScale"
    )
    // Each cell runs its own 2200ms idle loop, independent of taps.
    val transition = rememberInfiniteTransition(label = "emojiIdle")
    val idlePhase by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "emojiIdlePhase"
    )
    // Offsets are in pixels, not dp. Nod bobs ±2.5px once per loop, while Wave bobs ±1.5px twice
    // per loop and rotates ±10 degrees once per loop. Pulse and Glow stay still vertically.
    val motionOffsetY = when (emoji.motion) {
        BusinessEmojiMotion.Nod -> sin(idlePhase * PI * 2).toFloat() * 2.5f
        BusinessEmojiMotion.Wave -> sin(idlePhase * PI * 4).toFloat() * 1.5f
        else -> 0f
    }
    val motionRotation = when (emoji.motion) {
        BusinessEmojiMotion.Wave -> sin(idlePhase * PI * 2).toFloat() * 10f
        else -> 0f
    }
    val motionAlpha = when (emoji.motion) {
        // Alpha ranges from 0.82 to 1.0. At idle phase 0.75, sin is -1, giving 0 × 0.09 + 0.82 =
        // 0.82. At phase 0.25 it reaches 0.18 + 0.82 = 1.0, so the emoji never goes transparent.
        BusinessEmojiMotion.Glow -> (sin(idlePhase * PI * 2).toFloat() + 1f) * 0.09f + 0.82f
        else -> 1f
    }
    // Pulse breathes between 0.94 and 1.06 and Glow between 0.96 and 1.04, while Nod and Wave keep
    // a scale of 1.
    val motionScale = when (emoji.motion) {
        BusinessEmojiMotion.Pulse -> 1f + sin(idlePhase * PI * 2).toFloat() * 0.06f
        BusinessEmojiMotion.Glow -> 1f + sin(idlePhase * PI * 2).toFloat() * 0.04f
        else -> 1f
    }
    // A dedicated interaction source together with indication = null removes the ripple, leaving
    // the scale bump as the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(48.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                selected = true
                // onClick runs immediately, so the caller receives the symbol without waiting for
                // the animation.
                onClick()
                // The reset runs in the composition's scope, so it is cancelled if the cell leaves
                // composition.
                scope.launch {
                    delay(140)
                    selected = false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = emoji.symbol,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.graphicsLayer {
                // The tap scale multiplies the idle scale, so a tapped Pulse cell peaks near 1.22
                // × 1.06 ≈ 1.29.
                scaleX = scale * motionScale
                scaleY = scale * motionScale
                translationY = motionOffsetY
                rotationZ = motionRotation
                alpha = motionAlpha
            }
        )
    }
}

package co.velririx.albus.china.ui.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import j.z.AppUtils

/**
 * Shows a photo fitted into the view with a square crop frame on it. Dragging inside the frame
 * moves it; dragging a corner resizes it about the opposite corner. The frame never leaves the
 * photo.
 */
internal class CropView(context: Context) : View(context) {

    private var bitmap: Bitmap? = null

    /** The crop frame, in the pixels of [bitmap]. */
    private val crop = RectF()

    /** Where [bitmap] is drawn, in view pixels. */
    private val imageRect = RectF()

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val overlayPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val handleSize = (24 * resources.displayMetrics.density).toInt()
    private val handle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.WHITE)
    }

    /** The corner being dragged (3 top-left, 6 top-right, 9 bottom-left, 12 bottom-right), 0 to move, -1 for none. */
    private var dragEdges = -1
    private var lastX = 0f
    private var lastY = 0f

    /** Shows [image] with [frame] (in the image's pixels) as the crop frame. */
    fun setImage(image: Bitmap, frame: RectF) {
        bitmap = image
        crop.set(frame)
        updateImageRect()
        invalidate()
    }

    /** The crop frame, in the pixels of the bitmap shown. */
    fun getCropRect(): RectF = RectF(crop)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageRect()
    }

    private fun updateImageRect() {
        val image = bitmap ?: return
        val margin = handleSize.toFloat()
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
            RectF(margin, margin, width - margin, height - margin),
            Matrix.ScaleToFit.CENTER)
        matrix.mapRect(imageRect, RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()))
    }

    /** The crop frame in view pixels. */
    private fun frameInView(): RectF =
        AppUtils.mapRect(crop, RectF(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.height.toFloat()), imageRect)!!

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (imageRect.isEmpty) return
        canvas.drawBitmap(image, null, imageRect, bitmapPaint)
        val frame = frameInView()
        AppUtils.drawOutsideRects(canvas, overlayPaint, frame, imageRect)
        AppUtils.drawGrid(canvas, frame)
        canvas.drawRect(frame, framePaint)
        AppUtils.drawHandles(canvas, handle, handleSize, frame, true, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = bitmap ?: return false
        if (imageRect.isEmpty) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragEdges = touchedEdges(frameInView(), event.x, event.y)
                lastX = event.x
                lastY = event.y
                return dragEdges != -1
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragEdges == -1) return false
                // View pixels to image pixels.
                val scale = image.width / imageRect.width()
                val dx = (event.x - lastX) * scale
                val dy = (event.y - lastY) * scale
                lastX = event.x
                lastY = event.y
                if (dragEdges == 0) move(dx, dy, image) else resize(dx, dy, image)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragEdges = -1
                return true
            }
        }
        return false
    }

    private fun touchedEdges(frame: RectF, x: Float, y: Float): Int {
        val reach = handleSize.toFloat()
        val left = Math.abs(x - frame.left) <= reach
        val right = Math.abs(x - frame.right) <= reach
        val top = Math.abs(y - frame.top) <= reach
        val bottom = Math.abs(y - frame.bottom) <= reach
        return when {
            left && top -> 3
            right && top -> 6
            left && bottom -> 9
            right && bottom -> 12
            AppUtils.containsPoint(frame, x, y) -> 0
            else -> -1
        }
    }

    private fun move(dx: Float, dy: Float, image: Bitmap) {
        val offsetX = dx.coerceIn(-crop.left, image.width - crop.right)
        val offsetY = dy.coerceIn(-crop.top, image.height - crop.bottom)
        crop.offset(offsetX, offsetY)
    }

    /** Resizes about the corner opposite the one dragged, keeping the frame square. */
    private fun resize(dx: Float, dy: Float, image: Bitmap) {
        // Growth along the drag: right and down grow a right or bottom corner.
        val growX = if (dragEdges == 6 || dragEdges == 12) dx else -dx
        val growY = if (dragEdges == 9 || dragEdges == 12) dy else -dy
        val anchorX = if (dragEdges == 6 || dragEdges == 12) crop.left else crop.right
        val anchorY = if (dragEdges == 9 || dragEdges == 12) crop.top else crop.bottom
        val roomX = if (dragEdges == 6 || dragEdges == 12) image.width - anchorX else anchorX
        val roomY = if (dragEdges == 9 || dragEdges == 12) image.height - anchorY else anchorY
        val maxSide = Math.min(roomX, roomY)
        val minSide = Math.min(Math.min(image.width, image.height) / MIN_SIDE_DIVISOR, maxSide)
        val side = (crop.width() + Math.max(growX, growY)).coerceIn(minSide, maxSide)
        val left = if (dragEdges == 6 || dragEdges == 12) anchorX else anchorX - side
        val top = if (dragEdges == 9 || dragEdges == 12) anchorY else anchorY - side
        crop.set(left, top, left + side, top + side)
    }

    companion object {
        /** The frame's side is at least this fraction of the photo's short side. */
        private const val MIN_SIDE_DIVISOR = 10f
    }
}

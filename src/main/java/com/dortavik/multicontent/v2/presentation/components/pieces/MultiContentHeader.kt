/*
 * Builds a content header in Compose: an optional author block, the title and subtitle, a byline,
 * a date line and a divider. The isAuthor flag chooses where the author appears. When it is true,
 * AuthorDetails goes above the title. When it is false, a grey "Por name - location" row goes
 * below the subtitle. dateLine turns the issued and modified ISO strings into one text line. It
 * uses DateUtils.parseIsoDate to parse them and DateUtils.timeAgo to phrase the elapsed time. The
 * two preview functions call MultiContentHeader once for each value of isAuthor.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import coil.compose.AsyncImage
import com.dortavik.multicontent.v2.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Every parameter defaults to empty or false. A caller can pass only what it has, and each empty
 * piece is skipped or drawn as empty text.
 */
@Composable
fun MultiContentHeader(
    authorImageUrl: String = "",
    authorNameText: String = "",
    authorBioText: String = "",
    titleText: String = "",
    subtitleText: String = "",
    isAuthor: Boolean = false,
    locationText: String = "",
    issued: String = "",
    modified: String = "") {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        // With isAuthor true, the name, bio and image appear only here. The byline row further
        // down is skipped, so the name never shows twice.
        when(isAuthor){
            true-> {
                // AUTHOR DETAILS
                AuthorDetails(authorImageUrl = authorImageUrl, authorNameText = authorNameText, authorBioText = authorBioText)
            }
            false -> {}
        }
        // TITLE - SUBTITLE
        Text(
            text = titleText,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
            style = TextStyle(
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold))
        Text(
            text = subtitleText,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                lineHeight = 26.sp))

        // Author Name - Location Name
        when(isAuthor){
            // Each part of the byline is drawn only when its string is non-empty. An empty name
            // with a location "X" leaves just "- X".
            false-> {
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp)) {
                    if(authorNameText.count() > 0){
                        Text(text = "Por $authorNameText",
                            style = TextStyle(color = Color(0XFF949494), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        )
                    }

                    if(locationText.count() > 0){
                        Text(text = "- $locationText",
                            style = TextStyle(color = Color(0XFF949494), fontSize = 12.sp)
                        )
                    }
                }
            }
            true -> {}
        }


        // DATE
        val dateText = dateLine(issued = issued, modified = modified)
        // The Text is composed even when dateLine returns "", so its horizontal padding stays in
        // the layout.
        Text(text = dateText,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            style = TextStyle(color = Color(0XFF949494), fontSize = 12.sp)
        )

        Divider(modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp))
    }
}

/**
 * Returns "" unless both timestamps are present. A header with only an issued date therefore shows
 * no date at all.
 */
private fun dateLine(issued: String, modified: String) : String {
    if(issued.count() == 0) return ""
    if(modified.count() == 0) return ""
    val date = DateUtils.parseIsoDate(date = issued)

    // The quoted 'h' is a literal letter, so hours and minutes print as "14h07".
    val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH'h'mm")
    val cal: Calendar = Calendar.getInstance()
    cal.timeZone = TimeZone.getTimeZone("UTC")
    cal.time = date
    val issuedFormatted = sdf.format(cal.getTime())

    val dateModified = DateUtils.parseIsoDate(date = modified)
    val calMod: Calendar = Calendar.getInstance()
    calMod.timeZone = TimeZone.getTimeZone("UTC")
    calMod.time = dateModified
    val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // Age of the last modification in milliseconds, measured against the current UTC time. A
    // modified time in the future gives a negative delta and falls through to the final else
    // branch.
    val delta = now.timeInMillis - calMod.timeInMillis
    // Time elapsed since the last modification, in the largest fitting unit
    val elapsed = when {
        // Thresholds are 60 days, 30 days, 14 days, 7 days, 2 days, 1 day, 2 hours, 1 hour, 2
        // minutes and 1 minute. Ranges are tested from largest to smallest. Example: 100 days
        // gives 100/30 = 3 with " meses". A delta of exactly 60 days fails the strict > and yields
        // " um mês".
        delta > 5184000000L -> DateUtils.timeAgo((delta / 2592000000L).toString(), " meses")
        delta >= 2592000000L -> DateUtils.timeAgo(null, " um m\u00eas")
        // Integer division truncates. Exactly 14 days is not > 14 days and lands on " uma semana".
        // 20 days gives 20/7 = 2 weeks.
        delta > 1209600000L && delta < 2592000000L -> DateUtils.timeAgo((delta / 604800000L).toString(), " semanas")
        delta >= 604800000L -> DateUtils.timeAgo(null, " uma semana")
        delta > 172800000L && delta < 604800000L -> DateUtils.timeAgo((delta / 86400000L).toString(), " dias")
        delta >= 86400000L -> DateUtils.timeAgo(null, " um dia")
        // A delta of 90 minutes is not over 2 hours, so it falls to the single-hour branch below.
        delta > 7200000L && delta < 86400000L -> DateUtils.timeAgo((delta / 3600000L).toString(), " horas")
        delta >= 3600000L -> DateUtils.timeAgo(null, " uma hora")
        delta >= 120000L && delta < 3600000L -> DateUtils.timeAgo((delta / 60000L).toString(), " minutos")
        delta >= 60000L -> DateUtils.timeAgo(null, " um minuto")
        else -> DateUtils.timeAgo(null, " agora mesmo")
    }
    // The issued date and the relative phrase are joined by one space.
    return "$issuedFormatted $elapsed"

}

@Composable
fun AuthorDetails(authorImageUrl: String, authorNameText: String, authorBioText: String) {
    // The image sits 24dp from the parent's start. The name sits 16dp past the image's end and
    // fills the width up to 16dp from the parent's end. The bio starts under the name and is
    // aligned with it.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(1f)) {
        // REFERENCES TO VIEWS
        val (authorImage, authorName, authorBio) = createRefs()
        // AUTHOR IMAGE

        AsyncImage(model = authorImageUrl,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(authorImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, margin = 24.dp)
                    // An empty URL marks the image Gone instead of showing a gradient placeholder
                    // circle. The name stays linked to the image's end.
                    visibility = if (authorImageUrl.isEmpty()) Visibility.Gone else Visibility.Visible
                }
                .size(64.dp)
                .clip(CircleShape),
            placeholder = BrushPainter(Brush.linearGradient(listOf(Color(0XFFFFFFFF), Color(0XFFDDDDDD)))))
        // AUTHOR NAME
        Text(
            text = "Por $authorNameText",
            modifier = Modifier.constrainAs(authorName) {
                start.linkTo(authorImage.end, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
                top.linkTo(authorImage.top)
                width = Dimension.fillToConstraints
                // Hiding an empty name keeps the "Por " prefix from appearing alone.
                visibility = if (authorNameText.isEmpty()) Visibility.Gone else Visibility.Visible
            },
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold))

        // AUTHOR BIO
        Text(
            text = authorBioText,
            modifier = Modifier.constrainAs(authorBio) {
                // The bio follows the name's start and is capped at two lines with an ellipsis. An
                // empty bio is Gone.
                start.linkTo(authorName.start)
                top.linkTo(authorName.bottom, margin = 4.dp)
                end.linkTo(parent.end, margin = 16.dp)
                width = Dimension.fillToConstraints
                visibility = if (authorBioText.isEmpty()) Visibility.Gone else Visibility.Visible
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(color = Color(0XFF949494)))
    }
}

/**
 * isAuthor is left false here, so the name and location render in the byline row. The date line is
 * empty because no timestamps are given.
 */
@Composable
private fun PreviewMultiContentHeaderExternalSource(){
    Surface {
        MultiContentHeader(
            authorNameText = "Reda\u00e7\u00e3o",
            titleText = "T\u00edtulo da mat\u00e9ria",
            subtitleText = "Subt\u00edtulo da mat\u00e9ria",
            locationText = "Fonte externa")
    }
}

/**
 * isAuthor is true with no image URL, so AuthorDetails renders with the image Gone and the byline
 * row omitted.
 */
@Composable
private fun PreviewMultiContentHeaderAuthor(){
    Surface {
        MultiContentHeader(
            authorNameText = "Autor Exemplo",
            authorBioText = "Biografia do autor",
            titleText = "T\u00edtulo da mat\u00e9ria",
            subtitleText = "Subt\u00edtulo da mat\u00e9ria",
            isAuthor = true)
    }
}

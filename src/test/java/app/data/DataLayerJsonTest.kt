/*
 * Decodes backend JSON into the app's models and encodes request bodies with the Json instance the
 * ktor client installs. The tests cover defaults for absent optional fields, Unknown fallbacks for
 * unrecognised enum strings and MissingFieldException for absent required fields. They also check
 * the snake_case key names of request bodies.
 */
package app.data

import app.request.RequestPurchase
import app.request.RequestRegistration
import app.request.RequestSendSupportMessage
import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.DareFile
import io.ktor.serialization.kotlinx.json.DefaultJson
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.FavoriteState
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The backend's JSON against the app's models, through the Json the app's ktor client installs. */
class DataLayerJsonTest {
    /**
     * DefaultJson is the ktor serialization instance the app's client uses, so these results match
     * what the client decodes.
     */
    private val json = DefaultJson

    /**
     * Shared file fixture. Some tests make variants by string replacement, so the replaced
     * substrings must match this text exactly.
     */
    private val file = """{"id":7,"date":"2026-12-01","name":"Breathe","type":"daily","locale":"en","status":1,
        "favorite":"favorite","file_url":"http://127.0.0.1/f/7.mp3","available":"premium","completed":"not_completed",
        "file_name":"7.mp3","file_type":"audio","image_url":"http://127.0.0.1/i/7.png","product_id":3,
        "description":"d","file_duration":120,"download_category":{"id":2,"name":"Calm","image_url":""},
        "file_original_name":"breathe.mp3"}"""

    @Test
    fun userWithSubscriptionDecodes() {
        val body = """{"status":true,"message":"","data":{"id":5,"first_name":"Ann","email":"ann@example.com",
            "subscriber":"active","subscriber_type":"Premium","subscription":"Premium","subscription_locale":"android",
            "subscription_expired_at":1900000000,"subscription_products":[{"id":"ds_m0030days","type":"monthly"}],
            "purchases":[{"store_product_id":"ds_m0030days","google_token":"t","validated":1}]}}"""
        // Responses wrap their payload in status, message and data.
        val response = json.decodeFromString<DataResponse<User>>(body)
        val user = response.data
        assertEquals(5, user.id)
        assertEquals("Ann", user.firstName)
        // last_name is absent from the body and decodes to an empty string.
        assertEquals("", user.lastName)
        assertEquals(ChallengeStatus.Active, user.subscriber)
        assertEquals(LessonStatus.Android, user.subscriptionLocale)
        assertEquals(1900000000L, user.subscriptionExpireAt)
        assertEquals(listOf(SubscriptionProduct("ds_m0030days", ProductType2.Monthly)), user.subscriptionProducts)
        assertEquals("t", user.purchases.single().googleToken)
    }

    @Test
    fun userWithoutTheRequiredSubscriptionFieldsFails() {
        // Lacks subscription and subscription_locale, so decoding must fail naming both.
        val body = """{"id":5,"subscriber":"active","subscriber_type":"Free"}"""
        try {
            json.decodeFromString<User>(body)
            throw AssertionError("decoded a user without subscription and subscription_locale")
        } catch (e: MissingFieldException) {
            assertTrue(e.missingFields.containsAll(listOf("subscription", "subscription_locale")))
        }
    }

    @Test
    fun categoryWithProductsAndFilesDecodes() {
        val body = """{"status":true,"message":"ok","data":[{"id":1,"name":"Sleep","type":"relax","available":"free",
            "products":[{"id":3,"name":"Night","type":"regular","locale":"en","status":1,"available":"premium",
            "image_url":"","category_id":1,"description":"","subscription_require":1,"files":[$file]}]}]}"""
        val category = json.decodeFromString<DataResponse<List<Category>>>(body).data.single()
        assertEquals(CategoryType.Relax, category.type)
        assertEquals(AvailabilityType.Free, category.availabilityType)
        // An absent order defaults to -1, as do an absent files_count and a file's order below.
        assertEquals(-1, category.order)
        val product = category.products.single()
        assertEquals(AvailabilityType.Premium, product.availabilityType)
        assertEquals(-1, product.filesCount)
        val decoded = product.files.single()
        assertEquals(ResultCode.Daily, decoded.type)
        assertEquals(FavoriteState.Favorite, decoded.favorite)
        assertEquals(MediaType.Audio, decoded.mediaType)
        assertEquals("Calm", decoded.downloadCategory.name)
        assertEquals(-1, decoded.order)
    }

    @Test
    fun unknownEnumValuesFallBackAndMissingRequiredFieldsFail() {
        // An unrecognised file type decodes to ResultCode.Unknown instead of failing.
        val unknownType = file.replace("\"type\":\"daily\"", "\"type\":\"weekly\"")
        assertEquals(ResultCode.Unknown, json.decodeFromString<DareFile>(unknownType).type)
        val category = json.decodeFromString<Category>("""{"name":"X","type":"new_kind","available":"gold"}""")
        assertEquals(CategoryType.Unknown, category.type)
        assertEquals(AvailabilityType.Unknown, category.availabilityType)
        try {
            // The trailing comma is removed with the field so the JSON stays valid and only
            // file_url is reported missing.
            json.decodeFromString<DareFile>(file.replace("\"file_url\":\"http://127.0.0.1/f/7.mp3\",", ""))
            throw AssertionError("decoded a file without file_url")
        } catch (e: MissingFieldException) {
            assertEquals(listOf("file_url"), e.missingFields)
        }
    }

    @Test
    fun requestBodiesUseTheBackendsFieldNames() {
        // RequestPurchase takes four values but encodes six keys, with platform_id as "1" and an
        // apple_id key alongside.
        val purchase = json.parseToJsonElement(json.encodeToString(RequestPurchase("ds_m0030days", "tok", "GPA.1", "sig"))).jsonObject
        assertEquals(setOf("platform_id", "apple_id", "product_id", "product_token", "order_id", "signature"), purchase.keys)
        assertEquals("1", purchase["platform_id"]!!.jsonPrimitive.content)
        assertEquals("tok", purchase["product_token"]!!.jsonPrimitive.content)
        val registration = json.parseToJsonElement(json.encodeToString(RequestRegistration("a@b.c", "pw", "Ann", "Lee"))).jsonObject
        assertEquals("Ann", registration["first_name"]!!.jsonPrimitive.content)
        assertEquals("Lee", registration["last_name"]!!.jsonPrimitive.content)
        val support = json.parseToJsonElement(json.encodeToString(RequestSendSupportMessage("a@b.c", "help", "Hi"))).jsonObject
        assertEquals(setOf("platform_id", "apple_id", "email", "body", "subject"), support.keys)
        // TokensHolder writes its second value under refresh_token.
        val tokens = json.parseToJsonElement(json.encodeToString(TokensHolder("a", "r"))).jsonObject
        assertEquals("r", tokens["refresh_token"]!!.jsonPrimitive.content)
    }
}

/*
 * Turns failures and server error bodies into user-facing texts. toUserMessage maps a throwable's
 * message to fixed texts for connection problems, timeouts and blank messages. parseServerError
 * decodes the body with the shared json codec into an ErrorBody and picks its message or error.
 * For an endpoint-not-found reply it pulls the requested path from the raw body to choose a more
 * specific text.
 */
package com.seltezo.control.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CancelableWrapper;
import unnamed.Codec;
import unnamed.CollectionUtils2;
import unnamed.ComparisonUtils;
import unnamed.GroupCollection;
import unnamed.IndexedLambda;
import unnamed.JsonCodec;
import unnamed.JsonFactory;
import unnamed.MatchResultHolder;
import unnamed.RegexUtils;
import unnamed.StringUtils;

public final class ErrorMessages {
   public static final ErrorMessages INSTANCE;
   /**
    * A shared codec built once in the static block and used by parseServerError for every body.
    */
   public static final CancelableWrapper json;

   static {
      ErrorMessages instance = new ErrorMessages();
      INSTANCE = instance;
      json = JsonFactory.create(new IndexedLambda(21));
   }

   /**
    * A null message is treated as empty. The checks run in order, so a message holding both
    * "Connection reset" and "timeout" gets the connection text. Only text that matches none of
    * them and is not blank is returned as it is.
    */
   public static String toUserMessage(Throwable error) {
      String message = error.getMessage();
      String text = message;
      if (message == null) {
         text = "";
      }

      return StringUtils.contains(text, "unexpected EOF", true)
            || StringUtils.contains(text, "Connection reset", true)
            || StringUtils.contains(text, "Failed to connect", true)
            || StringUtils.contains(text, "Connection refused", true)
         ? "\u0421\u0435\u0440\u0432\u0435\u0440 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d. \u041f\u043e\u0442\u044f\u043d\u0438\u0442\u0435 \u0432\u043d\u0438\u0437 \u0434\u043b\u044f \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f."
         : (
            StringUtils.contains(text, "timeout", true)
               ? "\u041f\u0440\u0435\u0432\u044b\u0448\u0435\u043d\u043e \u0432\u0440\u0435\u043c\u044f \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u043e\u0442\u0432\u0435\u0442\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0430"
               : (StringUtils.isBlank(text) ? "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u0435\u0442\u0438" : text)
         );
   }

   public static String parseServerError(String body) {
      // A blank or empty body never reaches the decoder and gets a fixed unknown-error text.
      if (StringUtils.isBlank(body)) {
         return "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430";
      } else {
         String result;
         try {
            JsonCodec codec = json;
            // The body is trimmed before decoding, but the path search further down runs on the
            // untrimmed body.
            String trimmed = StringUtils.trim(body).toString();
            ErrorBody errorBody = (ErrorBody)codec.decodeFromString((Codec)ErrorBody.Companion.serializer(), trimmed);
            String message = errorBody.getMessage();
            // message wins only when it is non-null, not blank and different from error; with
            // error and message both "X", error supplies "X". If both are null or blank, a fixed
            // server-error text is used.
            if (message != null
               && !StringUtils.isBlank(message)
               && !ComparisonUtils.areEqual(errorBody.getMessage(), errorBody.getError())) {
               result = errorBody.getMessage();
            } else {
               String error = errorBody.getError();
               if (error != null && !StringUtils.isBlank(error)) {
                  result = errorBody.getError();
               } else {
                  result = "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0430";
               }
            }

            if (StringUtils.contains(result, "Endpoint not found", true)) {
               // Pull the requested path out of the raw response to tell which backend module is missing
               Pattern pattern = Pattern.compile("path[\"\\s:]+([^\"]+)");
               // The pattern takes "path" followed by quotes, spaces or colons and captures up to
               // the next quote. In "path":"/api/edm/x", group 1 is /api/edm/x.
               Matcher matcher = pattern.matcher(body);
               MatchResultHolder match = RegexUtils.find(matcher, 0, body);
               String path;
               if (match != null) {
                  // The group collection is created on first use and kept in the match. With no
                  // match, or a null group 1, the path becomes the empty string.
                  if (match.groups == null) {
                     match.groups = new GroupCollection(0, match);
                  }

                  GroupCollection groups = match.groups;
                  path = (String)CollectionUtils2.get(1, groups);
               } else {
                  path = null;
               }

               if (path == null) {
                  path = "";
               }

               // The checks run in order: an EDM path first; then chat contacts, or a
               // chat-messages path that also has /media, both giving the chat-profile text; then
               // organization users; and finally a generic text naming the path.
               if (StringUtils.contains(path, "/api/edm", false)) {
                  return "\u041c\u043e\u0434\u0443\u043b\u044c \u042d\u0414\u041e \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0435. \u0417\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435: backend\\deploy\\deploy-edm-only.ps1";
               }

               if (!StringUtils.contains(path, "/api/chat/contacts", false)
                  && (!StringUtils.contains(path, "/api/chat/messages", false) || !StringUtils.contains(path, "/media", false))) {
                  if (StringUtils.contains(path, "/api/organizations", false) && StringUtils.contains(path, "/users", false)) {
                     return "API \u0441\u043e\u0442\u0440\u0443\u0434\u043d\u0438\u043a\u043e\u0432 \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0435. \u0417\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435: backend\\deploy\\deploy-org-users.ps1";
                  }

                  return "\u042d\u043d\u0434\u043f\u043e\u0438\u043d\u0442 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0435 ("
                     + path + "). \u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 backend.";
               }

               return "\u041f\u0440\u043e\u0444\u0438\u043b\u044c \u0447\u0430\u0442\u0430 \u043d\u0435 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0435. \u0417\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u0435: backend\\deploy\\deploy-chat-profile.ps1";
            }
         } catch (Exception e) {
            // Any exception, whether in decoding or in the path handling, lands here. Bodies up to
            // 120 characters are shown as they are, and longer ones are replaced by a fixed
            // server-error text.
            return body.length() > 120 ? "\u041e\u0448\u0438\u0431\u043a\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0430" : body;
         }

         return result;
      }
   }
}

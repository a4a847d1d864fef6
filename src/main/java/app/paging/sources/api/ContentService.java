package app.paging.sources.api;

import com.vfame.android.data.models.Article;
import com.vfame.android.data.models.ArticleSection;
import com.vfame.android.data.models.Balance;
import com.vfame.android.data.models.Challenge;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.ClipSection;
import com.vfame.android.data.models.Comment;
import com.vfame.android.data.models.Exists;
import com.vfame.android.data.models.Gift;
import com.vfame.android.data.models.Hashtag;
import com.vfame.android.data.models.Item;
import com.vfame.android.data.models.Message;
import com.vfame.android.data.models.Notification;
import com.vfame.android.data.models.Promotion;
import com.vfame.android.data.models.Redemption;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.data.models.StickerSection;
import com.vfame.android.data.models.Thread;
import com.vfame.android.data.models.Token;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's REST API, one interface for every caller. Pages are numbered from 1; a page past the
 * end is empty. Requests marked "signed in" answer 401 without a valid token.
 */
public interface ContentService {
    // --- accounts

    /** Sends a one-time code to the address; says whether an account has it (422 on a bad address). */
    Call<Exists> checkEmail(String email);

    /** Exchanges the address and its code for a token, creating the account on first login. */
    Call<Token> loginEmail(String email, String otp);

    /** Texts a one-time code to the number (E.164; 422 otherwise); says whether an account has it. */
    Call<Exists> sendPhoneCode(String phone);

    /** Exchanges the number and its code for a token, creating the account on first login. */
    Call<Token> loginPhone(String phone, String otp);

    /** Exchanges a Firebase ID token (a verified phone number) for a token, as loginPhone. */
    Call<Token> loginFirebase(String idToken);

    /** Exchanges a Google ID token for a token: the account of its e-mail address, made on first login. */
    Call<Token> loginGoogle(String idToken);

    /** Exchanges a Facebook access token for a token, as loginGoogle. */
    Call<Token> loginFacebook(String accessToken);

    /** Signed in. */
    Call<Wrappers.Single<User>> getMe();

    /**
     * Not marked signed in, so it works without a token.
     */
    Call<Wrappers.Single<User>> getUser(int userId);

    /**
     * The same user lookup as getUser, keyed by username instead of id; it also needs no token.
     */
    Call<Wrappers.Single<User>> getUserByUsername(String username);

    /** A profile's clip tab: 0 its clips, 1 clips it liked, 2 its private and 3 its reported clips (owner only). */
    Call<Wrappers.Paginated<Clip>> getUserClips(int userId, int tab, int page);

    /** Signed in: answers me without my photo. */
    Call<Wrappers.Single<User>> removePhoto();

    /** Signed in: the "photo" part becomes my photo; answers me. */
    Call<Wrappers.Single<User>> uploadPhoto(MultipartBody.Part photo);

    /** Signed in: EditProfileFragment.KEYS, redemption_mode, latitude and longitude; 422 on a bad field. */
    Call<Wrappers.Single<User>> updateProfile(Map<String, String> fields);

    /** Signed in: disables the account and ends its sessions. */
    Call<ResponseBody> deleteAccount();

    /** Signed in: document is the "document" part, business "1" or "0". */
    Call<ResponseBody> requestVerification(MultipartBody.Part document, RequestBody business);

    // --- people

    /** Suggestions: users other than me that I don't follow. */
    Call<Wrappers.Paginated<User>> getUsers(int page);

    /**
     * The users who follow userId; paged the same way as getFollowing.
     */
    Call<Wrappers.Paginated<User>> getFollowers(int userId, int page);

    /**
     * The users userId follows; UsersSource pages through this.
     */
    Call<Wrappers.Paginated<User>> getFollowing(int userId, int page);

    /** Users whose username or name contains key. */
    Call<Wrappers.Paginated<User>> getKeyedUsers(String key, int page);

    /** Signed in. */
    Call<ResponseBody> followUser(int userId);

    /**
     * Default method that forwards to followUser, so an implementation only supplies followUser
     * and both names send the same request.
     */
    default Call<ResponseBody> follow(int userId) {
        return followUser(userId);
    }

    /** Signed in. */
    Call<ResponseBody> blockUser(int userId);

    /** Signed in. */
    Call<ResponseBody> unblockUser(int userId);

    /** subjectType is user, clip, comment or message. Signed in. */
    Call<ResponseBody> report(String subjectType, int subjectId, String reason, String message);

    // --- clips, songs, comments

    /** Signed in, own clips only (403 otherwise; 422 on a description over 300 characters). Flags are 1 or 0. */
    Call<ResponseBody> updateClip(int clipId, String ctaLink, String description, int comments, int isPrivate,
                          int duet, String ctaLabel, String location, Double latitude, Double longitude,
                          String language);

    /** Signed in: publishes the "video" part (422 without one). Flags are 1 or 0, songId 0 = none. */
    Call<ResponseBody> uploadClip(MultipartBody.Part video, String description, int isPrivate, int comments, int duet, int songId);

    /** Signed in, own clips only. */
    Call<ResponseBody> deleteClip(int clipId);

    /**
     * Counts a view and needs no token. ClipDetailFragment sends it at most once per page, on the
     * first play.
     */
    Call<ResponseBody> viewClip(int clipId);

    /** Signed in. */
    Call<ResponseBody> likeClip(int clipId);

    /** Signed in. */
    Call<ResponseBody> unlikeClip(int clipId);

    /**
     * The home feed, newest first: "following" = clips of users I follow, "for_you" = the rest;
     * only clips in the comma-separated languages, when any.
     */
    Call<Wrappers.Paginated<Clip>> getClips(String feed, String languages, int page);

    /** The song with its clips (newest first). */
    Call<Wrappers.Single<Song>> getSong(int songId);

    /** Songs whose title or artist contains query (all when null or empty). */
    Call<Wrappers.Paginated<Song>> getSongs(String query, int page);

    /**
     * A clip's comments, page by page; reading needs no token, unlike postComment and
     * deleteComment.
     */
    Call<Wrappers.Paginated<Comment>> getComments(int clipId, int page);

    /** Signed in: text or a sticker (0 = none); 422 when neither. */
    Call<ResponseBody> postComment(int clipId, String text, int stickerId);

    /** Signed in; the comment's author or the clip's owner. */
    Call<ResponseBody> deleteComment(int clipId, int commentId);

    // --- stickers

    Call<Wrappers.Paginated<StickerSection>> getStickerSections();

    /** Stickers of the given sections (all when null or empty) whose name contains query. */
    Call<Wrappers.Paginated<Sticker>> getStickers(String query, Iterable<Integer> sections, int page);

    // --- chat

    /** Signed in: my threads, newest activity first. */
    Call<Wrappers.Paginated<Thread>> getThreads(int page);

    /** Signed in: the thread with that user, created if needed. */
    Call<Wrappers.Single<Thread>> getThreadWith(int userId);

    /** Signed in: one of my threads. */
    Call<Wrappers.Single<Thread>> getThread(int threadId);

    /** Signed in: newest first. */
    Call<Wrappers.Paginated<Message>> getMessages(int threadId, int page);

    /** Signed in: text or a sticker (stickerId 0 = none); 403 when either side blocks the other. */
    Call<ResponseBody> sendMessage(int threadId, String body, int stickerId);

    /** Signed in: only my own messages. */
    Call<ResponseBody> deleteMessage(int threadId, int messageId);

    // --- notifications

    /** Signed in: newest first. */
    Call<Wrappers.Paginated<Notification>> getNotifications(int page);

    /** Signed in. */
    Call<ResponseBody> deleteNotification(int notificationId);

    /** Signed in. */
    Call<ResponseBody> markNotificationsSeen();

    // --- wallet and gifts

    /** Signed in. */
    Call<Wrappers.Single<Balance>> getBalance();

    /** The gift shop. */
    Call<Wrappers.Paginated<Item>> getItems(int page);

    /** Signed in: what I received, one Gift per item. */
    Call<Wrappers.Paginated<Gift>> getGifts(int page);

    /** Signed in: newest first. */
    Call<Wrappers.Paginated<Redemption>> getRedemptions(int page);

    /** Signed in: credits the coins of a Play product to the wallet. */
    Call<Wrappers.Single<Balance>> verifyPurchase(String productId, String purchaseToken);

    /** Signed in: buys items[i][id] x items[i][quantity] for the user; 422 when coins fall short. */
    Call<ResponseBody> checkout(int userId, Map<String, String> items);

    /** Signed in: redeems everything received of those items; 422 below an item's minimum. */
    Call<ResponseBody> claimItems(List<Integer> itemIds);

    // --- discover and news

    Call<Wrappers.Collection<Challenge>> getChallenges();

    /**
     * Paged, unlike getChallenges and getArticleSections, which answer everything in one response.
     */
    Call<Wrappers.Paginated<ClipSection>> getSections(int page);

    /** Watchable clips under any of the hashtags or in any of the sections (all when both are null), newest first. */
    Call<Wrappers.Paginated<Clip>> findClips(List<String> hashtags, List<Integer> sections, int page);

    /** Hashtags of watchable clips whose name contains query, most used first. */
    Call<Wrappers.Collection<Hashtag>> getHashtags(String query);

    /**
     * All article sections in one response. getArticles takes a list of section ids, with an empty
     * list meaning all.
     */
    Call<Wrappers.Collection<ArticleSection>> getArticleSections();

    /** Articles of those sections (all when empty), newest first. */
    Call<Wrappers.Collection<Article>> getArticles(List<Integer> sectionIds);

    // --- promotions

    /** Every current promotion, oldest first; the app shows those it has not shown yet. */
    Call<Wrappers.Collection<Promotion>> getPromotions();
}

/*
 * Runs the timed play screen where the player locates hit spots on a left and right image pair.
 * onCreate calls loadIntentSettings, loadSavedState, bindViews, bindListeners and initLevelOrder
 * in that order, because each reads fields set by the one before, and then showLevel loads both
 * bitmaps for levelOrder[levelIndex - 1] and starts a 100 ms countdown. Touches, hints, pausing,
 * animations and the timer are handled by separate listener classes that are given this activity
 * and use its package-visible fields. Progress is written to GameSettings in onPause and read back
 * in onRestart, which rebuilds the screen.
 */
package com.drateza.r8photohunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drateza.r8photohunt.database.LevelDatabase;
import com.drateza.r8photohunt.utility.GameSettings;
import com.drateza.r8photohunt.utility.Hit;
import com.drateza.r8photohunt.utility.ImageLoader;
import com.drateza.r8photohunt.utility.Level;
import com.drateza.r8photohunt.utility.LevelXmlHandler;
import com.drateza.r8photohunt.utility.SaundProgressBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class PlayActivity extends Activity {

	/**
	 * 1-based position in levelOrder of the level being played.
	 */
	int levelIndex = 1;

	int hitTotal = 0;

	int errorsAllowed = 0;

	int hintCount = 0;

	private Typeface tf;

	/**
	 * Scales both level duration and carried time: 2 keeps them, any value above 2 subtracts half,
	 * any value below 2 adds half.
	 */
	private int level = 2;

	private ImageView soundButton, hintButton, pauseButton;

	private TextView hintCountView, scoreView, hitCountView;

	int score = 0;

	/**
	 * Full level time in milliseconds once loadSavedState has scaled the resource value.
	 */
	int levelDuration;

	/**
	 * Milliseconds left; when equal to levelDuration, showLevel treats the level as fresh rather
	 * than resumed.
	 */
	int remainingTime;

	private String imageLocation;

	boolean soundEnabled;

	private AudioManager audioManager;

	/**
	 * Integer hit indices passed to Level.getHit; its size is also the number of markers appended
	 * to each layout.
	 */
	ArrayList foundHits;

	ArrayList<Level> levels;

	Level currentLevel;

	Bitmap leftBitmap;

	Hit currentHit;

	Bitmap rightBitmap;
	int imageHeight;
	int imageWidth;
	ImageView errorImage1;
	ImageView errorImage2;
	private RelativeLayout.LayoutParams errorParams;

	private RotateAnimation rotateAnimation;
	CountDownTimer timer;

	private int[] levelOrder;

	private int hitCircleHeight;
	private int hitCircleWidth;
	private float rotateFrom;
	private float rotateTo;
	private TouchImage gameImage1;
	private TouchImage gameImage2;

	private Animation scaleDownAnimation;

	RelativeLayout leftLayout;

	RelativeLayout rightLayout;
	boolean paused;
	int scoreIncrement;
	SaundProgressBar progressBar;
	/**
	 * Null until loadSavedState runs, and initLevelOrder needs it non-null.
	 */
	ArrayList savedLevelOrder = null;

	private boolean hurryUpPending = true;

	/**
	 * Converts a touch from view pixels to bitmap pixels; e.g. a bitmap 800 wide shown 400 wide
	 * gives ratio 2, so x 100 becomes 200 before currentLevel is asked for a hit there.
	 */
	final Hit findHitAt(Bitmap thisImage, Bitmap otherImage, int thisX,
			int thisY) {
		float widthRatio = (float) thisImage.getWidth() / imageWidth;
		float heightRatio = (float) thisImage.getHeight() / imageHeight;

		return currentLevel.findHit((int) (widthRatio * thisX),
				(int) (heightRatio * thisY), true);

	}

	/**
	 * Plays the hurry-up clip at most once per instance, since hurryUpPending is private and never
	 * set back; e.g. levelDuration 60000 gives a threshold of 19980 ms, so remainingTime 19900
	 * triggers it.
	 */
	final void playHurryUpIfNeeded() {
		double difference = 0.333;
		double hurryUpTime = levelDuration * difference;
		if (soundEnabled && hurryUpPending && remainingTime < hurryUpTime) {
			hurryUpPending = false;
			MediaPlayer soundPlayer = MediaPlayer.create(PlayActivity.this,
					R.raw.hurry_up);
			soundPlayer.setOnCompletionListener(new ClickSoundReleaseListener(this));
			soundPlayer.start();
		}
	}

	/**
	 * levelNumber is 1-based into levels; the timer field is replaced without being cancelled
	 * here, so any earlier countdown must already be stopped.
	 */
	private void showLevel(final int levelNumber) {

		// clear old children first
		if (remainingTime == levelDuration) {
			leftLayout.removeViewsInLayout(leftLayout.getChildCount()
					- foundHits.size(), foundHits.size());
			rightLayout.removeViewsInLayout(rightLayout.getChildCount()
					- foundHits.size(), foundHits.size());
		}

		currentLevel = levels.get(levelNumber - 1);
		hitTotal = currentLevel.getHitCount();

		leftBitmap = ImageLoader
				.loadBitmap(this, currentLevel.getLeftImage());
		rightBitmap = ImageLoader.loadBitmap(this,
				currentLevel.getRightImage());

		setGameImage(gameImage1, leftBitmap);
		setGameImage(gameImage2, rightBitmap);

		// When resuming, each stored hit is marked found on the new Level and redrawn without
		// animation; onHitFound still starts a success sound for each one when sound is on.
		if (remainingTime != levelDuration) {
			for (int i = 0; i < foundHits.size(); i++) {
				currentHit = currentLevel.getHit((Integer) foundHits.get(i));
				currentLevel.getHit((Integer) foundHits.get(i)).setFound(true);
				onHitFound(currentHit, false);
			}
		}
		updateHud();
		createTimer(remainingTime, 100);
		timer.start();
	}

	/**
	 * Centres both error images on (x, y); e.g. width 40 at x 100 gives leftMargin 80. Both views
	 * share one LayoutParams and one rotation, so they always move and spin together.
	 */
	void moveErrorMarker(int x, int y) {
		errorParams.leftMargin = x - (errorImage1.getWidth() / 2);
		errorParams.topMargin = y - (errorImage1.getHeight() / 2);

		errorImage1.setLayoutParams(errorParams);
		errorImage1.startAnimation(rotateAnimation);

		errorImage2.setLayoutParams(errorParams);
		errorImage2.startAnimation(rotateAnimation);
	}

	void createTimer(long millisInFuture, long countDownInterval) {
		timer = new GameCountdownTimer(this, millisInFuture,
				countDownInterval);
	}

	/**
	 * Inverse of findHitAt: converts bitmap coordinates back to view coordinates.
	 */
	private void addHitMarker(RelativeLayout layout, Bitmap thisImage,
			int thisX, int thisY, boolean showAnimation) {
		// Example: a bitmap 800 wide shown 400 wide gives ratio 0.5, so bitmap x 200 becomes view
		// x 100.
		float widthRatio = (float) imageWidth / thisImage.getWidth();
		float heightRatio = (float) imageHeight / thisImage.getHeight();
		int realX = (int) (widthRatio * thisX);
		int realY = (int) (heightRatio * thisY);

		ImageView marker = new ImageView(this);
		marker.setImageResource(R.drawable.hit);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// widthRatio times the bitmap width equals imageWidth, so the right margin is the gap from
		// the circle's edge to the image's edge; e.g. imageWidth 400, realX 100 and circle width
		// 40 give left 80 and right 280.
		params.setMargins(realX - (hitCircleWidth / 2), realY
				- (hitCircleHeight / 2), (int) (widthRatio * thisImage
				.getWidth()) - (realX + (hitCircleWidth / 2)),
				(int) (heightRatio * thisImage.getHeight())
						- ((hitCircleHeight / 2) + realY));

		marker.setLayoutParams(params);
		if (showAnimation) {
			// Once foundHits has reached hitTotal, the shared animation carrying the
			// RoundEndAnimationListener is used; earlier hits get a freshly loaded copy with no
			// listener.
			if (foundHits.size() >= hitTotal)
				marker.startAnimation(scaleDownAnimation);
			else
				marker.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.scale_down));
		}
		layout.addView(marker);
	}

	/**
	 * A new PreDrawBoundsListener is registered on every call, so each showLevel adds one for each
	 * image view.
	 */
	private void setGameImage(TouchImage imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
		imageView.getViewTreeObserver().addOnPreDrawListener(
				new PreDrawBoundsListener(this, imageView));
	}

	/**
	 * nextInt(10) returns 0 to 9, so each of the ten clips is equally likely, with index 0 holding
	 * sucess10. The marker goes at the same bitmap coordinates on both images, each scaled by its
	 * own bitmap.
	 */
	void onHitFound(Hit hit, boolean showAnimation) {

		if (soundEnabled) {
			int resId[] = new int[10];
			Random random = new Random();
			resId[1] = R.raw.sucess1;
			resId[2] = R.raw.sucess2;
			resId[3] = R.raw.sucess3;
			resId[4] = R.raw.sucess4;
			resId[5] = R.raw.sucess5;
			resId[6] = R.raw.sucess6;
			resId[7] = R.raw.sucess7;
			resId[8] = R.raw.sucess8;
			resId[9] = R.raw.sucess9;
			resId[0] = R.raw.sucess10;
			int position = random.nextInt(10);
			if (soundEnabled) {

				MediaPlayer soundPlayer = MediaPlayer.create(PlayActivity.this,
						resId[position]);
				soundPlayer.setOnCompletionListener(new TimerSoundReleaseListener(this));

				soundPlayer.start();
			}

		}

		updateHud();
		addHitMarker(leftLayout, leftBitmap, hit.getX(), hit.getY(),
				showAnimation);
		addHitMarker(rightLayout, rightBitmap, hit.getX(), hit.getY(),
				showAnimation);
	}

	private void loadLevelsFromXml(String levelAssets) {
		AssetManager mngr = this.getBaseContext().getAssets();
		try {
			InputStream input = mngr.open(levelAssets);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			
			LevelXmlHandler xmlHandler = new LevelXmlHandler();
			XMLReader xmlReader = sp.getXMLReader();
			xmlReader.setContentHandler(xmlHandler);
			xmlReader.parse(new InputSource(input));
			// If opening or parsing fails, the exception is printed and levels keeps its
			// previous value.
			levels = xmlHandler.getLevels();
			input.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void playReadyGo() {
		if (soundEnabled) {
			MediaPlayer soundPlayer = MediaPlayer.create(PlayActivity.this,
					R.raw.ready_go);
			soundPlayer.setOnCompletionListener(new SoundReleaseListener(this));

			soundPlayer.start();
		}

	}

	/**
	 * Shows, for example, hint count 2, then the score label followed by " : 150" and the found
	 * label followed by " : 3/5".
	 */
	final void updateHud() {
		hintCountView.setText(Integer.toString(hintCount));
		scoreView.setText(getResources().getString(R.string.score) + " : "
				+ Integer.toString(score));
		hitCountView.setText(getResources().getString(R.string.found) + " : "
				+ Integer.toString(foundHits.size()) + "/"
				+ Integer.toString(hitTotal));
	}

	/**
	 * A stored order is reused so a resumed game keeps its sequence; otherwise 1 to levels.size()
	 * is shuffled, which also refills savedLevelOrder for saveState.
	 */
	private void initLevelOrder() {
		if (savedLevelOrder.size() == 0) {
			levelOrder = generateRandomOrder(levelOrder, 1, levels.size());
		} else {
			levelOrder = toIntArray(levelOrder, savedLevelOrder);

		}

	}

	/**
	 * levelDuration must already be set, since it becomes the progress bar maximum.
	 */
	private void bindViews() {

		// Loading the level file
		loadLevelsFromXml(getResources().getString(
				R.string.imageLocation));

		loadLevelProgress();
		progressBar = (SaundProgressBar) findViewById(R.id.progressBar);
		progressBar.setMax(levelDuration);
		leftLayout = (RelativeLayout) findViewById(R.id.rlayout1);
		rightLayout = (RelativeLayout) findViewById(R.id.rlayout2);
		soundButton = (ImageView) findViewById(R.id.imgSound);
		hintCountView = (TextView) findViewById(R.id.hintCount);
		hintButton = (ImageView) findViewById(R.id.imgHint);
		scoreView = (TextView) findViewById(R.id.scoreCount);
		hitCountView = (TextView) findViewById(R.id.hitCount);
		scoreView.setTypeface(tf);
		hitCountView.setTypeface(tf);
		hintCountView.setTypeface(tf);
		pauseButton = (ImageView) findViewById(R.id.imgPause);
		errorImage1 = (ImageView) findViewById(R.id.errorimage1);
		errorImage2 = (ImageView) findViewById(R.id.errorimage2);
		errorParams = (RelativeLayout.LayoutParams) errorImage1
				.getLayoutParams();
		gameImage1 = (TouchImage) findViewById(R.id.gameimage1);
		gameImage2 = (TouchImage) findViewById(R.id.gameimage2);

	}

	private void bindListeners() {
		rotateAnimation = new RotateAnimation(rotateFrom, rotateTo,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(getResources().getInteger(
				R.integer.errorDuration));
		rotateAnimation.setRepeatCount(0);
		rotateAnimation.setAnimationListener(new PenaltyAnimationListener(this));
		scaleDownAnimation = AnimationUtils.loadAnimation(this,
				R.anim.scale_down);
		scaleDownAnimation
				.setAnimationListener(new RoundEndAnimationListener(this));
		gameImage1.setOnTouchListener(new TouchSelectListener(this));
		gameImage2.setOnTouchListener(new TouchSelectListenerAlt(this));
		soundButton.setOnClickListener(new SoundToggleListener(this));
		hintButton.setOnClickListener(new HintClickListener(this));
		pauseButton.setOnClickListener(new PauseClickListener(this));
	}

	final void playCongratulations() {
		if (soundEnabled) {

			MediaPlayer soundPlayer = MediaPlayer.create(PlayActivity.this,
					R.raw.congratulation);

			soundPlayer.setOnCompletionListener(new HintSoundReleaseListener(this));

			soundPlayer.start();
		}

	}

	private void loadIntentSettings() {

		level = getIntent().getIntExtra("Level", 0);

		// Stored milliseconds are truncated to whole seconds here and multiplied back below, e.g.
		// 45500 becomes 45 and then 45000.
		remainingTime = (GameSettings.getRemainingTime(getApplicationContext()) / 1000);

		// A missing "Level" extra reads as 0, which takes the stored default level and leaves the
		// time unscaled.
		if (level == 0) {
			level = GameSettings.getDefaultLevel(getApplicationContext());
			remainingTime *= 1000;

		} else {
			int levelFactor;
			if (level == 2) {
				levelFactor = 0;
			} else if (level > 2) {
				// e.g. 60 s at level 3 gives factor -30, leaving 30 s; 45 s gives -22 because of
				// integer division, leaving 23 s.
				levelFactor = remainingTime / 2 * -1;
			} else {
				levelFactor = remainingTime / 2;
			}
			remainingTime += levelFactor;
			remainingTime *= 1000;
		}
		paused = false;
		rotateFrom = 0f;
		rotateTo = getResources().getInteger(R.integer.errorNumRotations) * 360f;
		imageLocation = getResources().getString(R.string.imageLocation);
		scoreIncrement = getResources().getInteger(R.integer.scoreIncrement);
		// The hitCircle resource is in dp and is converted to pixels for the screen density, e.g.
		// 40 dp at density 1.5 gives 60 px.
		hitCircleHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(
						R.integer.hitCircle), getResources().getDisplayMetrics());
		hitCircleWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(
						R.integer.hitCircle), getResources().getDisplayMetrics());
		// loadSavedState runs right after and replaces this value with the stored one.
		errorsAllowed = getResources().getInteger(R.integer.errorsAllowed);

	}

	/**
	 * Needs level from loadIntentSettings; for example, a resource of 60 gives 60000 ms at level
	 * 2, 30000 ms above 2 and 90000 ms below 2.
	 */
	final void loadSavedState() {

		levelDuration = getResources().getInteger(R.integer.levelDuration);
		int levelFactor;
		if (level == 2) {
			levelFactor = 0;
		} else if (level > 2) {
			levelFactor = levelDuration / 2 * -1;
		} else {
			levelFactor = levelDuration / 2;
		}
		levelDuration += levelFactor;
		levelDuration *= 1000;
		levelIndex = GameSettings.getLevelIndex(getApplicationContext());
		foundHits = GameSettings.getFoundHits(getApplicationContext());
		soundEnabled = GameSettings.getSoundEnabled(getApplicationContext());
		errorsAllowed = GameSettings.getErrorsAllowed(getApplicationContext());
		hintCount = GameSettings.getHintCount(getApplicationContext());
		imageHeight = GameSettings.getImageHeight(getApplicationContext());
		imageWidth = GameSettings.getImageWidth(getApplicationContext());
		score = GameSettings.getScore(getApplicationContext());
		savedLevelOrder = GameSettings
				.getSavedLevelOrder(getApplicationContext());
		System.out.println("Save Level = " + level + " Load  = "
				+ savedLevelOrder + " Index = " + levelIndex);

	}

	/**
	 * Writes each field that loadSavedState reads, plus level; remainingTime goes out in
	 * milliseconds and is truncated to whole seconds on the next read.
	 */
	final void saveState() {

		GameSettings.setRemainingTime(getApplicationContext(), remainingTime);
		GameSettings.setLevelIndex(getApplicationContext(), levelIndex);
		GameSettings.setSoundEnabled(getApplicationContext(), soundEnabled);
		GameSettings.setFoundHits(getApplicationContext(), foundHits);
		GameSettings.setErrorsAllowed(getApplicationContext(), errorsAllowed);
		GameSettings.setHintCount(getApplicationContext(), hintCount);
		GameSettings.setImageHeight(getApplicationContext(), imageHeight);
		GameSettings.setImageWidth(getApplicationContext(), imageWidth);
		GameSettings.setScore(getApplicationContext(), score);
		GameSettings.setSavedLevelOrder(getApplicationContext(),
				savedLevelOrder);
		GameSettings.setLevel(getApplicationContext(), level);
		System.out.println("Save Level = " + level + " Load  = "
				+ savedLevelOrder + " Index = " + levelIndex);

	}

	final void playTimeOver() {
		if (soundEnabled) {

			MediaPlayer soundPlayer = MediaPlayer.create(PlayActivity.this,
					R.raw.time_over);
			soundPlayer.setOnCompletionListener(new WrongSoundReleaseListener(this));

			soundPlayer.start();
		}

	}

	/**
	 * Queries row i for level i: a row marks that level completed and unlocked with its date, best
	 * time and errors, and the first level without a row is unlocked before setting i ends the
	 * loop. E.g. rows 0 and 1 unlock levels 0 to 2. A null cursor skips that level.
	 */
	private void loadLevelProgress() {
		try {
			LevelDatabase db = new LevelDatabase(getApplicationContext());
			db.open();

			Cursor cursor;

			for (int i = 0; i < levels.size(); i++) {
				cursor = db.queryLevel(i);

				if (cursor != null) {

					if (cursor.getCount() > 0) {
						levels.get(i).setDate(cursor
								.getString(cursor.getColumnIndex("updateDate")));

						levels.get(i)
								.setBestTime(cursor.getInt(cursor
										.getColumnIndex("duration")));
						levels.get(i).setErrors(cursor.getInt(cursor
								.getColumnIndex("errors")));
						levels.get(i).setCompleted(true);
						levels.get(i).setUnlocked(true);

						cursor.close();
					} else {
						levels.get(i).setUnlocked(true);
						cursor.close();
						i = levels.size();
					}

				}
			}
			db.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Fills ilow to ihigh, e.g. 1 to 4 gives [1, 2, 3, 4], then swaps each position with a random
	 * index anywhere in the array and copies the result into savedLevelOrder. The passed array is
	 * replaced, and an empty level list gives an empty order.
	 */
	public int[] generateRandomOrder(int[] a, int ilow, int ihigh) {
		Random rand = new Random();
		a = new int[ihigh - ilow + 1];
		for (int i = 0; i < a.length; ++i) {
			a[i] = ilow + i;
		}

		for (int i = 0; i < a.length; ++i) {
			int swapWith = rand.nextInt(a.length);
			int temp = a[i];
			a[i] = a[swapWith];
			a[swapWith] = temp;
		}

		savedLevelOrder.clear();
		for (int i = 0; i < a.length; i++) {
			savedLevelOrder.add(a[i]);
		}
		return a;
	}

	/**
	 * Each list element must be an Integer, or the cast throws ClassCastException.
	 */
	public int[] toIntArray(int[] array, ArrayList list) {
		array = new int[list.size()];
		for (int i = 0; i < list.size(); i++)
			array[i] = (Integer) list.get(i);
		return array;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			// onRestart already started a countdown with the carried time; only the full one runs.
			timer.cancel();
			// Setting the full time makes showLevel remove the old markers instead of restoring
			// them.
			remainingTime = levelDuration;

			showLevel(levelOrder[levelIndex - 1]);
			// Reset so that the next onPause ends the activity again.
			paused = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tf = Typeface.createFromAsset(getAssets(), "fonts/waltographUI.ttf");
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		overridePendingTransition(R.anim.fadein, R.anim.no_anim);
		setContentView(R.layout.activity_play);
		loadIntentSettings();
		loadSavedState();
		bindViews();
		bindListeners();
		initLevelOrder();
		playReadyGo();
		showLevel(levelOrder[levelIndex - 1]);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		// Back opens PauseActivity without keeping it in history; finish then leads to onPause,
		// which cancels the timer and saves state.
		case KeyEvent.KEYCODE_BACK:
			Intent i = new Intent(PlayActivity.this, PauseActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(i);
			finish();

			break;

		default:
			handled = false;
			break;
		}
		return handled;
	}

	@Override
	public void onPause()

	{
		super.onPause();
		timer.cancel();
		System.out.println("Before SaveSharedPreferences()");
		saveState();
		Log.d("mPauseFlag", "mPauseFlag-->" + paused);
		// With paused false, leaving the screen saves state and finishes the activity; flipping
		// the flag first means a later onPause on this instance only saves.
		if (!paused) {
			paused = !paused;
			finish();
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("mPauseFlag", "onRestart");
		loadIntentSettings();
		loadSavedState();
		bindViews();
		bindListeners();
		initLevelOrder();
		showLevel(levelOrder[levelIndex - 1]);
	}
}

/*
 * Runs one endless downhill run: a Box2D circle is pushed right across terrain generated ahead of
 * the camera in chunks of ten key points, each neighbouring pair joined by a cosine curve built as
 * static edge bodies plus a textured triangle-strip mesh. update() scrolls the parallax layers,
 * extends the terrain, routes taps to the pause and game-over panels or to a jump, forces speed,
 * and resolves pickups and hits by rectangle overlap. render() draws everything, steps the world
 * and moves the camera. Drawing waits for the asset manager, after which initGameAssets runs once.
 * The public static flags outlive any one instance.
 */
package com.a.game;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.a.lists.Coin;
import com.a.lists.Snow;
import com.a.lists.SnowBall;
import com.a.lists.Stones;
import com.a.lists.Tree;
import com.a.prefs.GameSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;

/**
 * The constructor puts the gesture detector first in the input multiplexer, but every handler here
 * returns false, so each event also reaches this class's own touchDown and touchUp.
 */
public class Pl extends Screen implements InputProcessor,
		GestureDetector.GestureListener {

	public static Body collide1, collide2;
	/**
	 * Static fields, so a new Pl sees the last run's values; the constructor resets only isPause
	 * and isOver.
	 */
	public static boolean isOver, isPause, isJumping, isTween, tapDown;
	public static String playerName;

	float minDX = 6, minDY = 5;
	int rangeDX = 10, rangeDY = 40;
	/**
	 * x and y hold the end of the terrain generated so far; createPoints writes them back so the
	 * next chunk starts where the last one ended.
	 */
	float radius = 1.5f, x = 0, y, deltaJump, deltaCrack;
	float time;
	private float time1;
	/**
	 * Ten key points give nine curved segments per chunk, and so nine meshes per createPoints
	 * call.
	 */
	int kMaxHillKeyPoints = 10;	
	Vector2 p;
	Body ball, frontWheel, backWheel, pla;
	/**
	 * Each key segment is sampled at hSegment + 1 = 16 points, so one mesh holds 2 + 16 * 2 = 34
	 * vertices.
	 */
	int hSegment = 15;
	/**
	 * sign flips after every key point, so the hill alternates between stepping down and stepping
	 * up.
	 */
	float dy, ny, dx, sign = -1;
	float paddingTop = 25, paddingBottom = 20;
	boolean isInit = false;
	String yourDate;
	public int CoinCollect, Score;
	TextureAtlas gameplay;
	TextureAtlas.AtlasRegion bg, ovrTxt, nitro, play, cross, cut,sledge,hut,base, badge, menu, nitroEmpty, restart, resume, pauseBase, paralax[] = new TextureAtlas.AtlasRegion[4], paralax1[] = new TextureAtlas.AtlasRegion[4];
	TextureAtlas.AtlasRegion player, chara, board, scoreTxt, coinUp, help1, help2, help3, mgBar;
	TextureAtlas.AtlasRegion tap, five, ten, twenty, magnet,tree1, tree2, tree3, pause;
	private TextureAtlas.AtlasRegion light;
	/**
	 * Loads its own atlas when the field is initialised; dispose() frees that texture directly.
	 */
	TextureAtlas.AtlasRegion snowBall = new TextureAtlas("data/packSnow").findRegion("snowball");
	TextureAtlas.AtlasRegion[] coinTex = new TextureAtlas.AtlasRegion[8],stone = new TextureAtlas.AtlasRegion[8];
	TextureAtlas.AtlasRegion box, coinBox, heartBox, heart, heart1, snow1, musicOn, musicOff, gift1,gift2,gift3,icon;
	TextureAtlas.AtlasRegion moon, glow;
	private TextureAtlas.AtlasRegion green, red;

	TextureAtlas.AtlasRegion[] num = new TextureAtlas.AtlasRegion[10], num1 = new TextureAtlas.AtlasRegion[10];
	Animation<TextureRegion> coin, charAnim, crackAnim, speedAnim, btnAnim;
	TextureAtlas.AtlasRegion[] boostTex = new TextureAtlas.AtlasRegion[2], boostBtn = new TextureAtlas.AtlasRegion[2],crack = new TextureAtlas.AtlasRegion[6], charac= new TextureAtlas.AtlasRegion[5];
	/**
	 * Texture repeats per world unit. For example, a 512-pixel texture with a viewport 32 units
	 * wide gives x = 800 / 16384 ≈ 0.049, or one repeat about every 20.5 units.
	 */
	Vector2 texCoordsFactor = new Vector2();
	Vector2 texDimensions;
	/**
	 * Four tiles per parallax layer, 32 units apart; update() moves a tile that has fallen behind
	 * forward by 128, the width of all four together.
	 */
	float[] bgPos = { 0, 32, 64, 96},
			bgPos1 = { 0, 32, 64, 96};
	float angle, ti;
	int emitterIndex;
	Vector2[] _hillKeyPoints = new Vector2[kMaxHillKeyPoints];

	int meter;
	/**
	 * mtr is the distance counter shown as meter; giftPos and lifePos are counters that gate gift
	 * and heart spawns in createEdge.
	 */
	float mtr, giftPos, adTime, lifePos, coinY;
	/**
	 * vertFactor is the write cursor into mVerts, advanced by four floats per assignTexCoords
	 * call.
	 */
	int totalLife = 0, vertFactor = 0, numVerts = 0;
	Vector2 texCoords = new Vector2();
	Random rand = new Random();
	Vector3 touch = new Vector3();
	boolean isGlow, isMagnet, isBoost, isScale,isTap,awake,isSledge;
	int magnetCount;
	boolean isAdOnce;
	/**
	 * Fill of the boost bar, from 0 to 1; it drains while isBoost is set and refills otherwise.
	 */
	float scale = 1;
	private float angle11, scale1 = 1;
	/**
	 * Starts at 3. A stone hit at 0 lives, or any snowball hit, takes it below 0, which render
	 * treats as the crash.
	 */
	int totalLives = 3, magnetTicks;
	float badgeScale = 2, timeGlow, timeMagnet, timeBoost, iceVel,timeMagnetTick,timeHelp,timeRun, timeSledge;
	float mg;
	boolean isScore = true, isScore1 = true,isPlay = true;
	private boolean isAdShow;
	/**
	 * counter chooses the type of stone placed in update(); count cycles through 0..30 across the
	 * edges made in createEdge.
	 */
	int stPos,counter,count,count2;
	 public ArrayList<Snow> snowParticles = new ArrayList<Snow>();
	ArrayList<Mesh> meshes = new ArrayList<Mesh>();
	ArrayList<Vector2> bodiesPos = new ArrayList<Vector2>();
	ArrayList<Body> bodies = new ArrayList<Body>();
	ArrayList<Coin> coins = new ArrayList<Coin>();
	ArrayList<Stones> stones =new ArrayList<Stones>();
	ArrayList<Tree> tree =new ArrayList<Tree>();
	ArrayList<SnowBall> snowBalls =new ArrayList<SnowBall>();
	/**
	 * One buffer reused for every segment: 34 vertices of x, y, u, v.
	 */
	float mVerts[];
	float highScore;
	
	World world;
	Box2DDebugRenderer renderer;
	Rectangle crossRect;
	
	Rectangle playerRect, boostRect, menuRect, iconRect,cutRect,resumeRect,pauseRect,
			restartRect,soundRect;
	ShaderProgram program;
	Texture texture;
	ParticleEffect  effect2;
	Array<ParticleEmitter> emitter2;
	ParticleEmitter  emitterb;

	public Pl(final Game game) {
		super(game);
		isPause = false;
		isOver = false;
		// The stored score compared against meter at game over to decide whether the badge is
		// shown.
		highScore = GameSettings.getScoreLen(0);
		game.camera.position.set(game.camera.viewportWidth / 2,
				game.camera.viewportHeight / 2, 0);
		// This strong gravity lasts only until the first update() with no finger down, which sets
		// -12; nothing in this class restores it.
		world = new World(new Vector2(0, -60), false);

		 renderer = new Box2DDebugRenderer();

			crossRect = new Rectangle();

		program = new ShaderProgram(Gdx.files.internal("data/shaders/vsh.glsl"),
				Gdx.files.internal("data/shaders/fsh.glsl"));

		texture = new Texture("data/hill.png");

		// The 800 and 480 scale the world-to-texture mapping that assignTexCoords applies to every
		// mesh vertex.
		texCoordsFactor.x = 800 / (texture.getWidth() * game.camera.viewportWidth);
		texCoordsFactor.y = 480 / (texture.getHeight() * game.camera.viewportHeight);
		y = 5;
		// Installed here, so taps and flings reach this screen as soon as it is constructed.
		InputMultiplexer multi = new InputMultiplexer();
		multi.addProcessor(new GestureDetector(this));
		multi.addProcessor(this);
		Gdx.input.setInputProcessor(multi);
		// createCart assigns ball, and createCircle then reassigns it to the dynamic player
		// circle; the cart's three static bodies stay in the world.
		createCart(0, 0);
		createCircle(radius, x+8,  y + 1f);
		// Generates the first hill before the first update(), which reads the last entry of
		// bodiesPos and needs at least one edge to exist.
		createPoints(x, y);
		// render() draws nothing from the atlas until the asset manager reports loading complete.
		game.assets.loadAssets();

		// handle collision
		world.setContactListener(new Collision());

		playerRect=new Rectangle();
		boostRect=new Rectangle();
		menuRect=new Rectangle();
		iconRect=new Rectangle();
		cutRect=new Rectangle();
		resumeRect=new Rectangle();
		pauseRect=new Rectangle();
		restartRect=new Rectangle();
		soundRect=new Rectangle();
		
		effect2 = new ParticleEffect();
		effect2.load(Gdx.files.internal("data/particle/hex.p"),
				Gdx.files.internal("data/particle"));

		// emitter2 keeps every loaded emitter, while effect2 is reduced to just the first one, so
		// drawParticle can reset that same instance.
		emitter2 = new Array<ParticleEmitter>(effect2.getEmitters());
		effect2.getEmitters().clear();
		effect2.getEmitters().add(emitter2.get(0));
		// shrink the particle sizes and speeds to world units
		float pScale = 0.03f;
		float scaling = effect2.getEmitters().get(0).getXScale().getHighMax();
		effect2.getEmitters().get(0).getXScale()
				.setHigh(scaling * pScale);
		scaling = effect2.getEmitters().get(0).getXScale().getLowMax();
		effect2.getEmitters().get(0).getXScale()
				.setLow(scaling * pScale);
		scaling = effect2.getEmitters().get(0).getVelocity().getHighMax();
		effect2.getEmitters().get(0).getVelocity()
				.setHigh(scaling * pScale);
		scaling = effect2.getEmitters().get(0).getVelocity().getLowMax();
		effect2.getEmitters().get(0).getVelocity()
				.setLow(scaling * pScale);
		// game.particle's x is the horizontal offset of the game-over panel; updateTween later
		// moves it to 40 and tweens it to 0.
		game.particle.setX(50);
		// playerName is static, so it is cleared here so that a restarted run does not inherit the
		// previous value.
		playerName = "";
		// A day/month/year string passed to the high-score dialog at game over.
		DateFormat dateFormat = new SimpleDateFormat( "dd/MM/yyyy" );
		Date date = new Date();
		yourDate = dateFormat.format( date );
		isOver = false;
	}

	/**
	 * emitterIndex is set to 0 first, so this always resets emitter2's first element, the instance
	 * kept in effect2, restarting its burst; removeArray positions it afterwards.
	 */
	public void drawParticle() {
		emitterIndex = 0;
		emitterb = emitter2.get(emitterIndex);
		emitterIndex = (emitterIndex + 1) % emitter2.size;
		emitterb.reset();
		
	}
/**
 * The radius is a random 25–40% of the snowball region's width, and the ball appears 50 units
 * right of Vrbl.POS_X at height 8.
 */
private void addSnowBall() {
	snowBalls.add(new SnowBall(world, game.assets.getWidth(snowBall)
			* MathUtils.random(0.25f, 0.4f), Vrbl.POS_X+50, 8));
	
}
	/**
	 * Builds three static circles of radius 0.5 at startX - 1, startX and startX + 1, joined by
	 * revolute joints from the middle one.
	 */
	private void createCart(float startX, float startY) {

		FixtureDef wheelFixture1 = new FixtureDef();
		BodyDef wheelBodyDef1 = new BodyDef();
		CircleShape cir1 = new CircleShape();
		cir1.setRadius(0.5f);
		wheelFixture1.density = 5;
		wheelFixture1.friction = 0;
		// Fixtures sharing a negative group index never collide in Box2D, so these bodies and the
		// player circle, also in group -1, never touch.
		wheelFixture1.filter.groupIndex = -1;
		wheelFixture1.shape = cir1;

		wheelBodyDef1.allowSleep = true;
		wheelBodyDef1.type = BodyDef.BodyType.StaticBody;
		wheelBodyDef1.position.set(startX - 1f, startY - 0.1f);
		backWheel = world.createBody(wheelBodyDef1);
		backWheel.createFixture(wheelFixture1);

		RevoluteJointDef rj = new RevoluteJointDef();
		cir1.setRadius(0.5f);
		wheelFixture1.density = 5;
		wheelFixture1.friction = 0;
		wheelFixture1.filter.groupIndex = -1;
		wheelFixture1.shape = cir1;

		wheelBodyDef1.allowSleep = true;
		wheelBodyDef1.type = BodyDef.BodyType.StaticBody;
		wheelBodyDef1.position.set(startX, startY - 0.1f);
		ball = world.createBody(wheelBodyDef1);
		ball.createFixture(wheelFixture1);

		// The one RevoluteJointDef is reused: initialize overwrites both bodies and the anchor
		// before each createJoint.
		rj.initialize(ball, backWheel, backWheel.getWorldCenter());
		world.createJoint(rj);

		cir1.setRadius(0.5f);
		wheelFixture1.density = 5;
		wheelFixture1.friction = 0;
		wheelFixture1.filter.groupIndex = -1;
		wheelFixture1.shape = cir1;

		wheelBodyDef1.allowSleep = true;
		wheelBodyDef1.type = BodyDef.BodyType.StaticBody;
		wheelBodyDef1.position.set(1 + startX, startY - 0.1f);
		frontWheel = world.createBody(wheelBodyDef1);
		frontWheel.createFixture(wheelFixture1);

		rj.initialize(ball, frontWheel, frontWheel.getWorldCenter());
		world.createJoint(rj);

	}
	/**
	 * Called once from update(), on the first press while awake is still false.
	 */
	private void wake() {
		awake = true;
		ball.setActive(true);
		
	}
	/**
	 * Sets the horizontal speed directly each update, keeping the vertical one: 25 + camera.x /
	 * 300, so at camera x 3000 it is 35, and 55 while boosting.
	 */
	private void limitVelocity() {
		float vel;
		
		vel =  (25+(game.camera.position.x/300));
		if(isBoost) {
			ball.setLinearVelocity(20+vel, ball.getLinearVelocity().y);	
		}
		else{
			ball.setLinearVelocity(vel, ball.getLinearVelocity().y);	
			}

		// This 2.5 by 3.3 box around the ball is what removeArray tests for pickups and hits, so
		// it freezes whenever limitVelocity is skipped.
		playerRect.set(ball.getPosition().x-1.25f, ball.getPosition().y-1.25f,2.5f, 3.3f);
		
	}
	/**
	 * The player body: a dynamic circle that never rotates, tagged "plyr" as user data.
	 */
	private void createCircle(float radius, float x, float y) {
		CircleShape cir = new CircleShape();
		cir.setRadius(radius);
		FixtureDef wheelFixture1 = new FixtureDef();
		wheelFixture1.density = 10;
		wheelFixture1.friction = 1;
		wheelFixture1.filter.groupIndex = -1;
		wheelFixture1.shape = cir;

		BodyDef wheelBodyDef1 = new BodyDef();
		wheelBodyDef1.allowSleep = true;
		wheelBodyDef1.type = BodyDef.BodyType.DynamicBody;
		// Offset by the radius, so (x, y) is the circle's lower-left corner rather than its
		// centre.
		wheelBodyDef1.position.set(x + radius, y + radius);
		ball = world.createBody(wheelBodyDef1);
		ball.setFixedRotation(true);
		ball.createFixture(wheelFixture1);
		ball.setUserData("plyr");
		// Falls three times faster than world gravity alone gives.
		ball.setGravityScale(3);
	}

	/**
	 * A new mesh per key segment with room for numVerts vertices of position plus texture
	 * coordinates; every mesh shares the value 34.
	 */
	void initializeMesh(int vertCount, float[] verts) {
		numVerts = vertCount * 2 + 2;

		Mesh mesh = new Mesh(false, numVerts, 3, new VertexAttribute(
				VertexAttributes.Usage.Position, 2, "a_position"),
				new VertexAttribute(VertexAttributes.Usage.TextureCoordinates,
						2, "a_texCoord"));

		mesh.setAutoBind(true);
		// setVertices copies the floats into the mesh, which is why mVerts can be overwritten for
		// the next segment.
		mesh.setVertices(verts);
		meshes.add(mesh);
	}

	/**
	 * Appends one vertex (x, y, u, v) at vertFactor, deriving u and v from the world position so
	 * the texture tiles across the hill.
	 */
	void assignTexCoords(Vector2 coords, float[] verts) {
		verts[vertFactor++] = coords.x;
		verts[vertFactor++] = coords.y;

		// set texture coordinates
		texCoords.set(coords.x * texCoordsFactor.x, coords.y
				* texCoordsFactor.y);
		// Wraps u back into range once it passes 1; u equal to exactly 1 is left as it is.
		if (texCoords.x > 1f)
			texCoords.x %= 1f;
		// The bottom vertices at y = -15 give a negative v here, clamped to 0, so the lower edge
		// of the strip maps to v = 1 after the flip.
		if (texCoords.y < 0)
			texCoords.y = 0;

		verts[vertFactor++] = texCoords.x;
		// Flipped because texture v grows downward while world y grows upward.
		verts[vertFactor++] = 1f - texCoords.y;
	}

	/**
	 * One static edge per hill sample. Bodies and their end points are appended in step, so index
	 * 0 of bodies and bodiesPos always refers to the same oldest edge. removeArray relies on this
	 * when it destroys them in pairs.
	 */
	private void createEdge(Vector2 from, Vector2 to) {

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(0, 0);

		Body body = world.createBody(bodyDef);

		FixtureDef fixtureDef = new FixtureDef();

		EdgeShape shape = new EdgeShape();
		shape.set(from.x, from.y, to.x, to.y);
		fixtureDef.shape = shape;
		fixtureDef.friction = 10;
		fixtureDef.density = 10;

		body.createFixture(fixtureDef);
		body.setUserData("plats");
		bodies.add(body);
		// Items are placed only on the even values of count below 10, after more than 30 edges
		// exist: five placements in each 31-edge cycle.
		if(count< 10 && bodiesPos.size() > 30 ){
			if(count % 2 == 0){
		// Priority: a magnet (type 1) once magnetCount passes 1, else a heart (type 3) once
		// lifePos reaches 70, else a normal coin at the current coinY.
		if (magnetCount >1) {
			coins.add(new Coin(new Vector2(to.x, to.y + 2), 1, 0));
			magnetCount = 0;
		}

		else if (lifePos >= 70) {
			lifePos = 0;
			coins.add(new Coin(new Vector2(to.x, to.y + 6), 3, 1));
		} else {

			coins.add(new Coin(new Vector2(to.x, to.y + coinY), 2, 0));
			// A gift of type 4, 5 or 6 (both bounds inclusive) may join the coin at half odds once
			// giftPos passes 100, that is, after 200 updates.
			if(rand.nextFloat() > 0.5f && giftPos > 100){
				giftPos = 0;
				coins.add(new Coin(new Vector2(to.x, to.y +MathUtils.random(5, 7)), MathUtils.random(4, 6), 0));
			}
		}
		
		}
		}
		// count takes 31 values, 0 to 30, before repeating.
		count++;
		if(count > 30)
			count= 0;
		bodiesPos.add(to);

	}

	/**
	 * Builds ten key points from (x, y): each next x is 15–25 further, and each next y moves 0.5–2
	 * in alternating directions, clamped to 2..8. Every neighbouring pair becomes 16
	 * cosine-interpolated edges and one mesh, and trees and stones are scattered along the way.
	 */
	private void createPoints(float x, float y) {
		
		int randm = MathUtils.random(4, 8);
		if (rand.nextFloat() > .7f) {
			magnetCount++;

		}
		// 136 floats, exactly the 34 vertices of four floats each that one segment writes.
		if (mVerts == null)
			mVerts = new float[(hSegment + 1) * 4 * 2 + 4 * 2];
		for (int i = 0; i < kMaxHillKeyPoints; ++i) {
			// The coin height above the surface is re-rolled on every even key point, and
			// createEdge reads it.
			if(i%2 == 0){
					coinY= MathUtils.random(0.5f, 4);
					
				}

			// Key points left of x = 14 are held at height 4, giving a flat start area.
			if(x < 14)
			_hillKeyPoints[i] = new Vector2(x, 4);
			else
			_hillKeyPoints[i] = new Vector2(x, y);
			if (i < kMaxHillKeyPoints - 1) {
				// An integer step from 15 to 25, both inclusive.
				x += MathUtils.random(15, 25);

				// next y
				dy = MathUtils.random(0.5f, 2);
				ny = y + dy * sign;
				if (ny < 32 - paddingTop && ny > paddingBottom) {
					return;
				}
				y = ny;
				// Keeps the hill between heights 2 and 8 whatever the random steps add up to.
				if (y < 2) {
					y = 2;
				} else if (y > 8) {
					y = 8;
				}
				// Alternating the direction stops the heights drifting steadily toward one clamp.
				sign *= -1;
			}
			// Trees use x and y after they have been advanced, so they stand at the next key
			// point. There is a 20% chance of one tree of type 1–4 placed 2 units ahead; otherwise
			// a type 1–2 tree, plus a 50% chance of a second.
			if(i%2 == 0){
				 if(rand.nextFloat() > 0.8f){
					 tree.add(new Tree(new Vector2(2+x , y - 0.3f), MathUtils.random(1, 4)));
				 }
				 else{
					 tree.add(new Tree(new Vector2(x , y - 0.3f), MathUtils.random(1, 2)));
					 if (rand.nextFloat() > 0.5f)
					 tree.add(new Tree(new Vector2(2+x , y - 0.3f), MathUtils.random(1, 4)));
				 }
				
			}
			// One obstacle per chunk at a random index from 4 to 8, plus a 5% chance at each other
			// index.
			if(i == randm){
				stones.add(new Stones(new Vector2( x, y), 1));
			}
			else if (rand.nextFloat() > 0.95f) {
				
                   stones.add(new Stones(new Vector2( x, y), 1));
				
				}
				
			// Stored on every pass, so when the loop ends these hold the last key point, which the
			// next chunk's first point reuses.
			this.x = x;
			this.y = y;

			if (i > 0) {
				// cut segments from line segment
				Vector2 p0 = new Vector2(_hillKeyPoints[i - 1]);
				Vector2 p1 = new Vector2(_hillKeyPoints[i]);
				// Each column of the strip pairs a vertex at y = -15 with a surface vertex, so the
				// triangles fill the hill down to below the screen.
				assignTexCoords(new Vector2(p0.x, -15), mVerts);
				assignTexCoords(p0, mVerts);

				// line segment
				dx = (p1.x - p0.x) / hSegment;
				float da = (float) (Math.PI / hSegment);
				float ymid = (p0.y + p1.y) / 2;
				float ampl = (p0.y - p1.y) / 2;
				Vector2 point = new Vector2();
				Vector2 prev = p0;
				p = new Vector2(p1);
				float po = p0.x;
				for (int j = 0; j < hSegment + 1; j++) {
					point.x = j * dx + po;
					point.y = (float) (ymid + ampl * Math.cos(j * da));
					assignTexCoords(new Vector2(point.x, -15), mVerts);
					assignTexCoords(point, mVerts);
					createEdge(prev, point);
					prev.x = point.x;
					prev.y = point.y;
				}
				// vertFactor must return to 0 after each mesh, or the next segment would write
				// past the 136-float buffer.
				initializeMesh(hSegment + 1, mVerts);
				vertFactor = 0;

			}
		}
	}

	/**
	 * Starts the game-over panel slide. The POSITION_XY tween on game.particle is handled by an
	 * accessor registered on game.manager.
	 */
	private void updateTween() {
		if (isTween) {
			// Snaps the panel to x = 40 first, so the one-second tween always slides it from there
			// to 0.
			game.particle.setX(40);
			game.particle.setY(game.particle.getY());

			Tween.to(game.particle, TweenParticle.POSITION_XY, 1.0f)
					.target(0,20).ease(Linear.INOUT).start(game.manager);

			isTween = false;

		}

	}

	@Override
	public void update(float deltaTime) {
		
		// Grows by 0.5 every update and is reset in createEdge when a gift spawns.
		giftPos += 0.5f;
        // Only accrues while no lives are left, so a heart spawn needs 140 updates at zero lives.
        if(totalLives == 0)
		lifePos += 0.5f;
		setScale();

		// Only the timeRun increment depends on isOver; updateTween runs on every call.
		if(!isOver)
			timeRun +=Gdx.graphics.getDeltaTime();
			updateTween();

		// A tile is drawn at bgPos - 8 + camera.x / 2, and moves 128 forward once the camera is 80
		// past it. For bgPos[0] = 0 that happens when camera.x > 144. The else-if chain moves at
		// most one tile per update.
		if(game.camera.position.x >  (bgPos[0]-8 + game.camera.position.x / 2)+64+16)
			bgPos[0] += 128;
		else if(game.camera.position.x >  (bgPos[1]-8 + game.camera.position.x / 2)+64+16)
			bgPos[1] += 128 ;
		else if(game.camera.position.x >  (bgPos[2]-8 + game.camera.position.x / 2)+64+16)
			bgPos[2] += 128 ;
		else if(game.camera.position.x >  (bgPos[3]-8 + game.camera.position.x / 2)+64+16)
			bgPos[3] += 128 ;
		// The same recycling for the slower layer drawn at camera.x / 1.6; for bgPos1[0] = 0 the
		// tile moves once camera.x passes about 186.7.
		if(game.camera.position.x >  (bgPos1[0]-10 + game.camera.position.x / 1.6f)+64+16)
			bgPos1[0] += 128;
		else if(game.camera.position.x >  (bgPos1[1]-10 + game.camera.position.x / 1.6f)+64+16)
			bgPos1[1] += 128 ;
		else if(game.camera.position.x >  (bgPos1[2]-10 + game.camera.position.x / 1.6f)+64+16)
			bgPos1[2] += 128 ;
		else if(game.camera.position.x >  (bgPos1[3]-10 + game.camera.position.x / 1.6f)+64+16)
			bgPos1[3] += 128 ;
		// A new chunk is generated once the terrain ends within 16 units of the camera's x, so the
		// ground stays ahead of the player.
		if (bodiesPos.get(bodiesPos.size() - 1).x < game.camera.position.x
				+ (16)) {
			int type = 0;
			// On even counters: type 3 on a 10% roll or when counter is 6, after which counter
			// restarts; otherwise type 2 at about half odds, else type 0. Odd counters always give
			// type 1.
			if(counter%2 == 0){
				if(rand.nextFloat() > 0.9f || counter == 6   ){ 	
					type = 3;
					counter =0;
				}else if(rand.nextFloat() > 0.5f){
				   type = 2;
					
				} 
				stones.add(new Stones(new Vector2( x, y), type));
			}
			else
			stones.add(new Stones(new Vector2( x, y), 1));
			
counter++;
			createPoints(x, y);
		}

		// World-space touch point, used below and by checkBounds for the boost button, so it must
		// be refreshed first.
		game.camera.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if(Gdx.input.justTouched()){
			// The first tap sets isTap only while the help status reads false; isTap starts the
			// physics step and the distance count in render().
			if(!GameSettings.getHelpStatus())
		isTap = true;
	// Taps on the boost button are left to checkBounds and never count as a jump or a panel press.
	if (!boostRect.contains(touch.x, touch.y)) {
			if (pauseRect.contains(touch.x, touch.y) && !isOver ) {
			isPause = true;
			}
			 else if (isOver ) {
				if (restartRect.contains(touch.x, touch.y)) {
					game.setScreen(new Pl(game));
						}

				else if (menuRect.contains(touch.x, touch.y)) {
					Vrbl.State = Vrbl.Main;
					game.testAndro.loadAd();
					game.setScreen(new Main(game));
				}
				
			} else if (isPause ) {

				if (resumeRect.contains(touch.x, touch.y)) {
					isPause = false;
				} else if (restartRect.contains(touch.x, touch.y)) {
					game.setScreen(new Pl(game));
				} else if (menuRect.contains(touch.x, touch.y)) {
					Vrbl.State = Vrbl.Main;
					game.testAndro.loadAd();
					game.setScreen(new Main(game));
				} else if (soundRect.contains(touch.x, touch.y)) {
					GameSettings.setSound();

				}
			}
			else if (!isPause && !isOver) {
				if(cutRect.contains(touch.x, touch.y)) {
					isAdShow = false;
				}
				else if(iconRect.contains(touch.x, touch.y)) {
					isAdShow = false;
					game.testAndro.myAd();
					
				}
			else if (!isJumping && isTap) {
			// Starts the jump animation from its first frame; a new jump needs isJumping to have
			// been cleared.
			isJumping = true;
			deltaJump =0;  
		}
			  }
		}
		}
		// A Restart or Menu tap has disposed this screen, so the rest of its update must not run.
		if (game.getScreen() != this)
			return;

		// With no finger down the player is light and gravity is -12; the first press instead
		// wakes the ball once.
		if (!tapDown) {
			ball.getFixtureList().get(0).setDensity(1.0f);
			world.setGravity(new Vector2(0, -12));
		} else if(!awake){
			wake();
			tapDown = false;
			
		}

			// After a crash, speed is no longer forced and playerRect stops following the ball.
			if (totalLives >=0)
		limitVelocity();
	
		removeArray();
		checkBounds();
// Spawn timers stop while paused: a snowball every 12 seconds and a batch of snow every second.
if(!isPause){
		time1 +=Gdx.graphics.getDeltaTime();
		if(time1 >12){
			addSnowBall();
			
			time1 =0;
		}
		time +=Gdx.graphics.getDeltaTime();
		if(time >1){
		addSnow();
		
		time =0;
		
		}
}
		// drops the oldest snow flake once it has fallen below the screen
		if (!snowParticles.isEmpty()) {
			Snow snow = snowParticles.get(0);
			if (snow.pos.y < 0) {
				snowParticles.remove(0);
			}
		}

	}

	private void checkBounds() {
		
		// Back pauses only after the run has started with a tap.
		if(Gdx.input.isKeyPressed(Keys.BACK) && !isOver && isTap){
			isPause = true;
		}
		if (isGlow && !isPause) {
			timeGlow += Gdx.graphics.getDeltaTime();
			// The glow shield lasts getMulti() * 2 + 5 seconds; getMulti() = 2 gives 9.
			if (timeGlow > GameSettings.getMulti()*2 + 5) {
				isGlow = false;
				timeGlow = 0;
			}
		}
		if (isMagnet && !isPause) {
			// Magnet lasts mg = getMgnt() * 3 + 5 seconds. magnetTicks increases every mg / 10
			// seconds, and render shrinks the 10-segment bar by that count.
			mg = GameSettings.getMgnt()*3 + 5;
			timeMagnet += Gdx.graphics.getDeltaTime();
			timeMagnetTick+=Gdx.graphics.getDeltaTime();
				if(timeMagnetTick > mg /10){
					timeMagnetTick = 0;
					magnetTicks++;
				}
			// With getMgnt() = 1, mg is 8: a tick every 0.8 seconds and the magnet ending at 8
			// seconds, when about ten ticks have emptied the bar.
			if (timeMagnet > mg) {
				isMagnet = false;
				timeMagnet = 0;
			}

		}
		 
		// Boost starts only with at least 0.005 of the bar left, which is also the level at which
		// it stops.
		if (Gdx.input.justTouched() && !isPause && !isOver && boostRect.contains(touch.x, touch.y) ){
			if( scale >= 0.005f)
			isBoost = true;
		}
		if (!isBoost) {
			if (scale < 1) {
				// With getBoost() = 0 the bar refills by 0.0003 per update, about 3334 updates
				// from empty; higher levels refill faster.
				scale += 0.0003f* (GameSettings.getBoost()+1);
			} else
				scale = 1;
		} else {

			// With getBoost() = 0 this drains about 0.0086 per update, emptying a full bar in
			// roughly 117 updates; higher levels drain more slowly.
			scale -= 0.006f / ((GameSettings.getBoost()+1)*0.7f);
		
			if (scale <= 0.005) {
				scale = 0;
				isBoost = false;
			}
		}

	}

	/**
	 * Adds 21 flakes (i runs 0..20 inclusive) at an integer x from 0 to 64, height 20 and scale
	 * 0.3–1; render draws them relative to the screen.
	 */
	private void addSnow() {
		for (int i = 0; i <= 20; i++) {

				snowParticles
				.add(new Snow(new Vector2(MathUtils.random(0, 64), 20),
						MathUtils.random(0.3f, 1f)));
		}
	}

	/**
	 * Resolves every overlap of playerRect with coins, stones and snowballs, and drops items that
	 * have scrolled off the left.
	 */
	private void removeArray() {
		
		for (int i = 0; i < coins.size(); i++) {
			Coin coin = coins.get(i);
			// Types 4–6 are not removed on contact. isOvrlap makes render show the floating +5,
			// +10 or +20 label instead of the gift, and keeps the gift from counting again.
			if (!coin.isOvrlap && playerRect.overlaps(coin.bounds)) {					
				// Type 2 is a coin (+1), 3 a heart (+1 life), 4–6 gifts worth 5, 10 and 20, and
				// any other type, such as the magnet's 1, starts the magnet.
				if (coin.type == 2) {
					CoinCollect++;
					coins.remove(i);
					SoundAssets.playCoin();

				} else if (coin.type == 3) {
					totalLives++;
					coins.remove(i);

				}else if (coin.type == 4) {
					CoinCollect+=5;
					coin.isOvrlap = true;
				}else if (coin.type == 5) {
					CoinCollect+=10;
					coin.isOvrlap = true;
				}else if (coin.type == 6) {
					CoinCollect+=20;
					coin.isOvrlap = true;

				}else {
					// Starting the magnet does not reset timeMagnet, so a pickup during a running
					// magnet does not extend it.
					isMagnet = true;
					coins.remove(i);
				}
				
			}
			else if (coin.pos.x < Vrbl.POS_X ) {
				// Compared against Vrbl.POS_X without margin, unlike trees and stones, which wait
				// 5 units more.
				coins.remove(i);
			}
		}

		// At most one old edge body is destroyed per frame, and bodies and bodiesPos are kept in
		// step.
		if(bodiesPos.size() > 0 && bodiesPos.get(0).x < Vrbl.POS_X ){
			world.destroyBody(bodies.get(0));
			bodies.remove(0);
			bodiesPos.remove(0);
			
		}
		if(tree.size() > 0 && tree.get(0).pos.x < Vrbl.POS_X-5){
			tree.remove(0);
		}
		// Keeps at most 11 meshes, removing and disposing of the oldest one per call.
		if(meshes.size() > 11)
			meshes.remove(0).dispose();
		
	
			for (int i = 0; i < stones.size(); i++) {

			Stones ston = stones.get(i);

			// Stone bounds come from ston.update in render(), so a stone can only be hit after it
			// has been drawn once.
			if (playerRect.overlaps(ston.bounds)) {
				
				if (ston.type == 1) {
					
							drawParticle();
					
					// A type 1 hit costs a life only without glow, boost or sledge; the break
					// burst plays either way.
					if(!isGlow && !isBoost && !isSledge){
					totalLives--;
					game.testAndro.vibrate();
					SoundAssets.playBreak();
					}
					// The sledge absorbs one hit and is then used up.
					if(isSledge){

						isSledge = false;
						timeSledge = 0;
					}
					effect2.setPosition(ston.pos.x, ston.pos.y+0.5f);
					stones.remove(i);
					
				} else if (ston.type == 2) {
				
					isGlow = true;
					SoundAssets.playHome();
					stones.remove(i);
					
				}
				else if (ston.type == 3) {
					isSledge = true;
					SoundAssets.playHome();
					stones.remove(i);
					
				}
			}else if (ston.pos.x < Vrbl.POS_X - 5) {
				stones.remove(i);
			}
			
			}
		
        for(int i= 0; i< snowBalls.size(); i++) {
        	SnowBall s = snowBalls.get(i);
        	// A snowball is destroyed once its right edge passes Vrbl.POS_X; its body is destroyed
        	// along with the list entry.
        	if(s.ball.getPosition().x+s.radius < Vrbl.POS_X) {
        	snowBalls.remove(i);
        	world.destroyBody(s.ball);
        	}   
        	
        	else if(playerRect.overlaps(s.rect)) {
        		snowBalls.remove(i);
        		world.destroyBody(s.ball);
        		// Sets lives to -1 whatever shield is active, so any snowball hit crashes the run.
        		totalLives = -1;
        	}
        }

	}

	@Override
	public void render(float deltaTime) {

		// After eight seconds of rendering the promo flag is raised once; isAdOnce keeps it from
		// being raised again.
		if (adTime <=8f && !isAdOnce )
            adTime += Gdx.graphics.getDeltaTime();
	else{
			if (!isAdOnce)
				isAdShow = true;
	
		isAdOnce = true;
		adTime= 0;
		}
		game.camera.update();
		if (!isPause && !isOver && isTap && totalLives >=0) {
			// 0.25 per frame, so at 60 frames a second the counter grows by 15 each second, and
			// meter is its whole part.
			mtr += 0.25f ;
		}
		meter = (int) mtr;
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batcher.setProjectionMatrix(game.camera.combined);	

		// Nothing from the atlas is drawn until every queued asset has loaded.
		if (!game.assets.manager.update()) {
			game.batcher.begin();
		
			game.batcher.end();
		}
		if (game.assets.manager.update()) {

			if (!isInit) {
				initGameAssets();

			}
			// A local time that shadows the snow timer field and drives the looping boost
			// animation.
			float time = deltaTime +=Gdx.graphics.getDeltaTime();
			game.batcher.begin();
			drawImage(bg, Vrbl.POS_X, Vrbl.POS_Y, 1);
			if(Vrbl.worldNo == 2)
  drawImage(moon, Vrbl.POS_X+10, Vrbl.POS_Y+8, 1);
  
			// The pa layer is drawn first and moves at 1 / 1.6 of the camera speed against the
			// para layer's 1 / 2, so it scrolls more slowly on screen and sits behind.
			for (int i = 0; i < 4; i++) {

				drawImage(paralax1[i], bgPos1[i]-10+game.camera.position.x / 1.6f,
						Vrbl.POS_Y, 1);
				

			}
			for (int i = 0; i < 4; i++) {

				drawImage(paralax[i], bgPos[i] -8+game.camera.position.x / 2, Vrbl.POS_Y, 1);
			

			}
			// Type 2 trees are drawn before the hill mesh, so they appear behind it; the other
			// types are drawn later, in front.
			for(Iterator<Tree> itr = tree.iterator(); itr.hasNext();){
				 Tree tr = itr.next();
					if(tr.type == 2){
						game.batcher.draw(tree3, tr.pos.x, tr.pos.y,2f,3.5f);
					}
				}
			drawImage(coinBox, Vrbl.POS_X, Vrbl.POS_Y + 16, 1);
			drawImage(heartBox, Vrbl.POS_X+23, Vrbl.POS_Y + 16, 1);
			// Full hearts fill slots from x + 30 leftward (30, 28.5, 27 for three lives);
			// half-alpha outlines are then drawn over those three slots.
			for (int i=totalLives; i>0; i--) {

				drawImage(heart,  Vrbl.POS_X+31.5f-(1.5f*i), Vrbl.POS_Y + 16.5f, 1);
			}
			game.batcher.setColor(1, 1, 1, 0.5f);
			drawImage(heart1,  Vrbl.POS_X+27, Vrbl.POS_Y + 16.5f, 1);
			drawImage(heart1,  Vrbl.POS_X+28.5f, Vrbl.POS_Y + 16.5f, 1);
			drawImage(heart1,  Vrbl.POS_X+30, Vrbl.POS_Y + 16.5f, 1);
			game.batcher.setColor(Color.WHITE);
			game.batcher.draw(coinUp, Vrbl.POS_X, Vrbl.POS_Y + 16.1f, game.assets.getWidth(coinUp), game.assets.getHeight(coinUp));
			drawScore(CoinCollect, 1.8f+ Vrbl.POS_X, 16.1f+ Vrbl.POS_Y, game.assets,game.batcher, num,1);
			drawScore(meter, Vrbl.POS_X+1.8f, 14.5f+ Vrbl.POS_Y, game.assets,game.batcher, num1,1);

			for (Iterator<Coin> itr = coins.iterator(); itr.hasNext();) {

				Coin con = itr.next();
				con.update();
				// magnetTicks is cleared in the else branch, which runs only when coins exist and
				// the magnet is off.
				if (isMagnet) {
					game.batcher.draw(magnet, Vrbl.POS_X+23, Vrbl.POS_Y+14, 1.2f, 1);
					for(int i=0; i< 10-magnetTicks; i++)	{
						drawImage(mgBar, Vrbl.POS_X+25+(i*0.4f) , Vrbl.POS_Y+14, 1);
					}
					// Coins up to 6 units ahead of the ball slide 0.3 left and 0.2 toward its
					// height every frame.
					if(con.type == 2 && !(con.pos.x < ball.getPosition().x) && con.pos.x < ball.getPosition().x+6  ){
						con.pos.x -= 0.3f;
						if(con.pos.y > ball.getPosition().y)
							con.pos.y -= 0.2f;
						else if(con.pos.y < ball.getPosition().y)
							con.pos.y += 0.2f;
					}
				}
				else 
					magnetTicks = 0;
				con.delta += Gdx.graphics.getDeltaTime();
				

				// Gift types draw their score label once taken; the label rises 0.1 per frame
				// because pos.y is changed in place.
				switch (con.type) {

				case 1:

					game.batcher.draw(magnet, con.pos.x, con.pos.y,
							game.assets.getWidth(magnet), game.assets.getHeight(magnet));
					break;

				case 2:
					game.batcher.draw(coin.getKeyFrame(con.delta),
							con.pos.x, con.pos.y, game.assets.getWidth(coinTex[0]), game.assets.getHeight(coinTex[0]));
					break;

				case 3:

					game.batcher.draw(heart, con.pos.x, con.pos.y,
							game.assets.getWidth(heart) * 1.5f, game.assets.getHeight(heart) * 1.5f);
					break;
				case 4:

					if(con.isOvrlap){
						game.batcher.draw(five, con.pos.x, con.pos.y+=0.1f,
							game.assets.getWidth(five), game.assets.getHeight(five));
					}else{
						game.batcher.draw(gift1, con.pos.x, con.pos.y,
								game.assets.getWidth(gift1), game.assets.getHeight(gift1));
					}
					break;

				case 5:

					if(con.isOvrlap){
						game.batcher.draw(ten, con.pos.x, con.pos.y+=0.1f,
							game.assets.getWidth(ten), game.assets.getHeight(ten));
					}else{
						game.batcher.draw(gift2, con.pos.x, con.pos.y,
								game.assets.getWidth(gift1), game.assets.getHeight(gift1));
					}
					break;
					case 6:

						if(con.isOvrlap){
							game.batcher.draw(twenty, con.pos.x, con.pos.y+=0.1f,
								game.assets.getWidth(twenty), game.assets.getHeight(twenty));
						}else{
							game.batcher.draw(gift3, con.pos.x, con.pos.y,
									game.assets.getWidth(gift1), game.assets.getHeight(gift1));
						}
						break;
					
				}
				

			}
			

			// The batch is closed around renderMesh because the hill uses its own shader and draw
			// calls.
			game.batcher.end();
			renderMesh();
			game.batcher.begin();
			if(isGlow)
				drawImage(glow, ball.getPosition().x -3 , ball.getPosition().y - 2, 1);
			if (isBoost) {

				drawImage((TextureAtlas.AtlasRegion) speedAnim.getKeyFrame(time),
						ball.getPosition().x - 1.75f - 5.5f,
						ball.getPosition().y - 1.5f, 1);
				SoundAssets.playNos();

			}
			else{
				SoundAssets.stopNos();
			}
			// At negative lives the break sound plays once, the crack animation advances and the
			// ball is held still.
			if(totalLives < 0 ){
				if(isPlay){
					SoundAssets.playIceBreak();
				}
				
				isPlay = false;
				deltaCrack += Gdx.graphics.getDeltaTime();
				chara = (TextureAtlas.AtlasRegion) crackAnim.getKeyFrame(deltaCrack);
				ball.setLinearVelocity(0, 0);
				// The game-over state is set only after the crack animation has finished playing, and
				// once, so that the panel's slide-in tween starts once.
				if(crackAnim.isAnimationFinished(deltaCrack) && !isOver){
					isOver = true;	
					isTween = true;
				}
				
				
			}
			else if (isJumping && isTap) {
				// charAnim plays once (NORMAL) and then holds its last frame until isJumping
				// changes.
				deltaJump += Gdx.graphics.getDeltaTime();
				chara = (TextureAtlas.AtlasRegion) charAnim.getKeyFrame(deltaJump);
			} else {
				chara = player;
			}
		
			// Drawn with its origin at (1.5, 1) and rotated by the body's angle, which stays fixed
			// because the body never rotates.
			game.batcher.draw(chara, ball.getPosition().x -1.5f, ball.getPosition().y - 1.5f, 1.5f, 1,  game.assets.getWidth(player), 
					game.assets.getHeight(player), 1, 1, ball.getAngle() * MathUtils.radiansToDegrees);	

			if(isSledge)
			drawImage(sledge,ball.getPosition().x -2,
						ball.getPosition().y - 1.5f, 1);
			// Only type 1 is an obstacle sprite; every other type draws a hut, with the glow or
			// sledge pickup shown on it for types 2 and 3.
			for(Iterator<Stones> itr = stones.iterator(); itr.hasNext();){
				 Stones ston = itr.next();
				 if(ston.type == 1){
					 drawImage(stone[ston.typeStone],  ston.pos.x, ston.pos.y-0.3f, 1);
					 ston.update(game.assets.getWidth(stone[ston.typeStone]), game.assets.getHeight(stone[ston.typeStone]));
					 
				 }
				 else {
					 if(ston.type == 2){
					
				drawImage(glow,ston.pos.x, ston.pos.y - 1, 1);
				
				 ston.update(game.assets.getWidth(glow), game.assets.getHeight(glow)/1.5f);
					 }
					 if(ston.type == 3){
						 drawImage(sledge, ston.pos.x+0.25f, ston.pos.y, 1);
						 
						 ston.update(game.assets.getWidth(sledge), game.assets.getHeight(sledge));
							 }

				drawImage(hut,ston.pos.x, ston.pos.y, 1);
				
			 }
			}
			for(Iterator<SnowBall> itr = snowBalls.iterator(); itr.hasNext();){
				SnowBall s = itr.next();
				s.update();
				 game.batcher.draw(snowBall, s.ball.getPosition().x-s.radius, s.ball.getPosition().y-s.radius,
                     s.radius, s.radius, s.radius*2, s.radius*2, 1, 1, s.ball.getAngle() * MathUtils.radiansToDegrees);
								
				}

			drawImage(nitroEmpty,Vrbl.POS_X+12, Vrbl.POS_Y + 1, 1);
			// Until the first tap a tap prompt shows and pause is held off.
			if (!isTap) {
				
				drawImage(tap,  Vrbl.POS_X+7, Vrbl.POS_Y+10, 1);
				isPause = false;
			}

			drawImage(boostBtn[0] , Vrbl.POS_X + 1 , Vrbl.POS_Y + 1,
					1);
			boostRect.set(Vrbl.POS_X + 1, Vrbl.POS_Y + 1, 4, 4);
			// The bar's origin is its left end, so scaling x by scale shortens it toward the left
			// as boost drains.
			game.batcher.draw(nitro, Vrbl.POS_X+12, Vrbl.POS_Y + 1, 0, 0,
					game.assets.getWidth(nitro), game.assets.getHeight(nitro), scale, 1, 0);
			
			for(Iterator<Tree> itr = tree.iterator(); itr.hasNext();){
			 Tree tr = itr.next();
				if(tr.type == 1){
					game.batcher.draw(tree2, tr.pos.x, tr.pos.y,2.5f,4);
				}
				else if(tr.type == 3){
					 drawImage(green, tr.pos.x, tr.pos.y, 1);
					
				}
				else if(tr.type == 4){
					 drawImage(red, tr.pos.x, tr.pos.y, 1);
					
				}
			}
			// Help cards change every two seconds; from six seconds on,
			// GameSettings.setHelpStatus() is called on every frame.
			if(GameSettings.getHelpStatus()){
				timeHelp += Gdx.graphics.getDeltaTime();
				if(timeHelp < 2)
				drawImage(help2,  Vrbl.POS_X+1, Vrbl.POS_Y+1, 1);
				else if(timeHelp < 4)
				drawImage(help1,  Vrbl.POS_X+1, Vrbl.POS_Y+1, 1);
				else{
					if(timeHelp >= 6)
					GameSettings.setHelpStatus();
					drawImage(help3,  Vrbl.POS_X+1, Vrbl.POS_Y+1, 1);}
			}
			if (!isOver){

			drawImage(pause,Vrbl.POS_X+15, Vrbl.POS_Y+16.5f, 1);
			pauseRect.set(Vrbl.POS_X+15, Vrbl.POS_Y+16.5f, game.assets.getWidth(pause),game.assets.getHeight(pause));
			
		}
			// The promo icon and its close button show while the flag is up and the run is on;
			// otherwise their areas are collapsed so that stray taps cannot hit them.
			if (isAdShow && !isPause && !isOver) {
				drawImage(icon, Vrbl.POS_X + 28, Vrbl.POS_Y + 11, 1);
				iconRect.set(Vrbl.POS_X + 28, Vrbl.POS_Y + 11, game.assets.getWidth(icon), game.assets.getHeight(icon));
				drawImage(cut, Vrbl.POS_X + 30.5f, Vrbl.POS_Y + 13.5f, 1);
				cutRect.set(Vrbl.POS_X + 30.5f, Vrbl.POS_Y + 13.5f, game.assets.getWidth(cut), game.assets.getHeight(cut));
			} else {
				iconRect.set(0, 0, 0, 0);
				cutRect.set(0, 0, 0, 0);
			}
			// Button rectangles are set only while their panel is drawn, so taps in update() hit
			// only visible buttons.
			if (isPause) {
				drawImage(box,Vrbl.POS_X+6,
						Vrbl.POS_Y + 3, 1);
				
				drawImage(resume, Vrbl.POS_X + 10.5f,
						Vrbl.POS_Y + 10, 1);
				drawImage(restart, Vrbl.POS_X +10.5f,
						Vrbl.POS_Y + 7.5f, 1);

				drawImage(menu, Vrbl.POS_X+11, Vrbl.POS_Y+5, 1);
				if (GameSettings.getSoundStatus()) {
					drawImage(musicOn,  Vrbl.POS_X + 7,
							Vrbl.POS_Y + 4, 1);
				} else {
					drawImage(musicOff,  Vrbl.POS_X + 7,
							Vrbl.POS_Y + 4, 1);
					
				}

				menuRect.set(Vrbl.POS_X + 11, Vrbl.POS_Y + 5, game.assets.getWidth(menu),
						game.assets.getHeight(menu));
				restartRect.set(Vrbl.POS_X + 10.5f, Vrbl.POS_Y + 7.5f,
						game.assets.getWidth(play), game.assets.getHeight(play));
			
					
					soundRect.set( Vrbl.POS_X + 7,
							Vrbl.POS_Y + 4, game.assets.getWidth(musicOff),
							game.assets.getHeight(musicOff));

				
				resumeRect.set(Vrbl.POS_X + 10.5f, Vrbl.POS_Y + 10,
						game.assets.getWidth(resume), game.assets.getHeight(resume));
			} else if (isOver) {
				// Panel parts are offset by game.particle's x, so they slide in with the tween.
				isPause = false;
				drawImage(board,  Vrbl.POS_X+game.particle.getX(), Vrbl.POS_Y , 1);
                game.batcher.setColor(Color.PINK);
				drawImage(scoreTxt,  Vrbl.POS_X+18+game.particle.getX(), Vrbl.POS_Y + 8.5f, 0.5f);
				game.batcher.setColor(Color.WHITE);
				drawScore(CoinCollect, game.particle.getX()+(Vrbl.POS_X+16.5f), 9+ Vrbl.POS_Y, game.assets,game.batcher, num, 0.8f);
				drawScore(meter, game.particle.getX()+(Vrbl.POS_X+22), 9+ Vrbl.POS_Y, game.assets,game.batcher, num1, 0.8f);

				drawImage(base,  Vrbl.POS_X, Vrbl.POS_Y + 0, 1);
				drawImage(play, Vrbl.POS_X+15+game.particle.getX(), Vrbl.POS_Y +5.5f , 1);
				restartRect.set(Vrbl.POS_X+15+game.particle.getX(), Vrbl.POS_Y +5.5f ,
						game.assets.getWidth(play), game.assets.getHeight(play));
				drawImage(menu, Vrbl.POS_X+23+game.particle.getX(), Vrbl.POS_Y +5.5f, 1);
				menuRect.set(Vrbl.POS_X+23+game.particle.getX(), Vrbl.POS_Y +5.5f, game.assets.getWidth(menu),
						game.assets.getHeight(menu));
				
				// The coin total is saved once per run.
				if(isScore1){
					game.testAndro.loadAd();
	        	     GameSettings.setTtlCoin(CoinCollect);
	        	      isScore1 = false;
				}
				
				drawImage(ovrTxt,  Vrbl.POS_X+16+game.particle.getX(), Vrbl.POS_Y + 11.2f, 1);
				// Once the panel has arrived, the badge shrinks from scale 2 toward 1 by 0.1 a
				// frame, about ten frames.
				if(game.particle.getX() <= 1){
					if(badgeScale > 1 )
						badgeScale -= 0.1f;
				if(meter > highScore){
					drawImage(badge, Vrbl.POS_X+11+game.particle.getX(), Vrbl.POS_Y + 10,badgeScale);
					}
				// The name dialog opens at most once per run, when meter beats the value returned
				// by getScoreLen(7).
				if(meter > GameSettings.getScoreLen(7) && isScore ) {
					game.testAndro.showInputDialog(CoinCollect,meter, yourDate);
					isScore = false;
				}
				}
			}
			else{
				// With neither panel shown, menu and restart collapse to zero size.
				menuRect.set(0, 0, 0, 0);
				restartRect.set(0, 0, 0, 0);
			}

			// Flakes stop moving while paused but are still drawn.
			for (Iterator<Snow> itrr = snowParticles.iterator(); itrr.hasNext();) {

				Snow snow = itrr.next();
				if(!isPause)
				snow.update();
				
					game.batcher.draw(snow1, snow.pos.x
							+ Vrbl.POS_X, snow.pos.y+ Vrbl.POS_Y, .4f, .4f, .8f,
							.8f, snow.scale, snow.scale, snow.angle);
				
				}
			// Advances the burst by a fixed 0.02 seconds each frame, whatever the real frame time.
			effect2.draw(game.batcher, 0.02f);

			drawImage(light,Vrbl.POS_X, Vrbl.POS_Y+18, 1);
			game.batcher.end();

			if (!isPause  &&  isTap) {
				
				// The world steps only after the first tap and while not paused, using the frame
				// time with four velocity and four position iterations.
				world.step(Gdx.graphics.getDeltaTime(), 4,
						4);
			}
			
			
		}

		// The camera follows ten units ahead of the ball, but only once its x is already at least
		// 16; it starts at viewportWidth / 2.
		if (ball.getPosition().x > 6 && game.camera.position.x >= 16) {

			game.camera.position.x = ball.getPosition().x + 10;
		}

	}


private TextureAtlas.AtlasRegion getImage(TextureAtlas atlas, String name) {
		return atlas.findRegion(name);
	}
	/**
	 * Draws the digits left to right, each shifted by its scaled width; score must be
	 * non-negative, since a '-' would give index -3.
	 */
	private void drawScore(int score, float x, float y, Assets g, SpriteBatch spriteBatch, TextureAtlas.AtlasRegion[] num, float scale) {
		String sc = String.valueOf(score);

		for (int j = 0; j < sc.length(); j++) {
			// 48 is the character code of '0', so the digit character maps straight to its array
			// index.
			int index = sc.charAt(j) - 48;
			spriteBatch.draw(num[index], x + (g.getWidth(num[index]) * scale) * j, y, g.getWidth(num[index])*scale, g.getHeight(num[index])*scale);
		}
	}
	/**
	 * Reads every region from the loaded atlas and builds the animations; render() calls it once,
	 * after loading completes.
	 */
	public void initGameAssets() {
		gameplay = game.assets.manager.get("data/pack", TextureAtlas.class);
		if(Vrbl.worldNo == 1)
		bg = getImage(gameplay, "main1");
		else
		bg = getImage(gameplay, "nightBg");	

		moon = getImage(gameplay,"moon");
			player = getImage(gameplay, "chara");
			coinBox = getImage(gameplay, "coinBox");
			heartBox = getImage(gameplay, "heartBox");
			heart = getImage(gameplay, "heart1");
			heart1 = getImage(gameplay, "heart2");
			hut = getImage(gameplay, "hut");
			magnet = getImage(gameplay, "magnet");
			pause = getImage(gameplay, "pause");
			sledge = getImage(gameplay, "sledge");
			glow = getImage(gameplay, "glow");
			tree1 = getImage(gameplay, "1a");
			tree2 = getImage(gameplay, "2a");
			tree3 = getImage(gameplay, "3a");
			box = getImage(gameplay, "box");
			restart = getImage(gameplay, "restart");
			resume = getImage(gameplay, "resume");
			menu = getImage(gameplay, "menu");
			nitro = getImage(gameplay, "bBar");
			nitroEmpty = getImage(gameplay, "bEmpty");
			coinUp = getImage(gameplay, "coinUp");
			mgBar = getImage(gameplay, "mgBar");
			base = getImage(gameplay, "snowBase");
			badge = getImage(gameplay, "badge");
			ovrTxt = getImage(gameplay, "over");
			board = getImage(gameplay, "board");
			play = getImage(gameplay, "play");
			help1 = getImage(gameplay, "help1");
			help2 = getImage(gameplay, "help2");
			help3 = getImage(gameplay, "help3");
			cross = getImage(gameplay, "cross");
			scoreTxt = getImage(gameplay, "hisc");
			five = getImage(gameplay, "plus5");
			ten = getImage(gameplay, "plus10");
			twenty = getImage(gameplay, "plus20");
			light = getImage(gameplay, "lights");
			green = getImage(gameplay, "tree4");
			red = getImage(gameplay, "tree5");
			snow1 = getImage(gameplay, "snow");
			
			tap = getImage(gameplay, "tap");
			icon = getImage(gameplay, "icon");
			cut = getImage(gameplay, "close");
			gift1 = getImage(gameplay, "ball");
			gift2 = getImage(gameplay, "gift");
			gift3 = getImage(gameplay, "candy");
			musicOff = getImage(gameplay, "musicOff");
			musicOn = getImage(gameplay, "musicOn");

			for (int i = 0; i < 10; i++) {

				num[i] = getImage(gameplay, "num" + i);
				num1[i] = getImage(gameplay, "Num0" + i);
			}
			for (int i = 0; i < 8; i++) {

				coinTex[i] = getImage(gameplay, "" + (i + 1));
				stone[i] = getImage(gameplay, "stone"+ (i + 1));
			
			}
			for (int i = 0; i < 4; i++) {

				paralax[i] = getImage(gameplay, "para"+ (i + 1));
				paralax1[i] = getImage(gameplay, "pa"+ (i + 1));
			}

			for (int i = 0; i < 5; i++) {

				
				charac[i] = getImage(gameplay, "c"+ (i + 1));
			}
			for (int i = 0; i < 6; i++) {


				crack[i] = getImage(gameplay, "brk" + i);
			}
			for (int i = 0; i < 2; i++) {

				boostBtn[i] = getImage(gameplay, "boost" + (i + 1));
				boostTex[i] = getImage(gameplay, "speed" + (i + 1));

			}

			// Eight frames at 0.25 seconds give a two-second looping coin spin.
			coin = new Animation(0.25f, coinTex);
			coin.setPlayMode(Animation.PlayMode.LOOP);
			speedAnim = new Animation(0.3f, boostTex);
			speedAnim.setPlayMode(Animation.PlayMode.LOOP);
			// Six frames at 0.25 seconds: isAnimationFinished turns true 1.5 seconds into the
			// crash, which is when render() ends the run.
			crackAnim = new Animation(0.25f, crack);
			crackAnim.setPlayMode(Animation.PlayMode.NORMAL);
			charAnim = new Animation(0.4f, charac);
			charAnim.setPlayMode(Animation.PlayMode.NORMAL);

			isInit = true;
		}

	

	/**
	 * Queues the atlas only when it is not yet loaded, so repeated calls do not queue it twice.
	 */
	public void loadAssets() {
		if (!game.assets.manager.isLoaded("data/pack")) {
			game.assets.manager.load("data/pack", TextureAtlas.class);
		}

	}

	/**
	 * Draws a region at its own size, scaled about its centre without rotation.
	 */
	private void drawImage(TextureAtlas.AtlasRegion tex, float x, float y, float scale) {
		game.batcher.draw(tex, x, y, game.assets.getWidth(tex)/2, game.assets.getHeight(tex)/2, game.assets.getWidth(tex), game.assets.getHeight(tex),
				scale, scale, 0);
	}

	/**
	 * Each hill mesh is drawn with the hill texture and the camera matrix under alpha blending.
	 */
	private void renderMesh() {

		for (Iterator<Mesh> itr = meshes.iterator(); itr.hasNext();) {
			Mesh mesh = itr.next();

			program.begin();
			Gdx.gl20.glEnable(GL20.GL_BLEND);
			Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

			program.setUniformMatrix("u_projTrans", game.camera.combined);

			texture.bind();
			// In a triangle strip the alternating bottom and surface vertices form the quads down
			// to y = -15.
			mesh.render(program, GL20.GL_TRIANGLE_STRIP, 0, numVerts);

			program.end();
		}
	}

	/**
	 * Each list is emptied by removing all of its own elements.
	 */
	private void clearList() {
		meshes.removeAll(meshes);
		bodiesPos.removeAll(bodiesPos);
		bodies.removeAll(bodies);
		coins.removeAll(coins);
		stones.removeAll(stones);
		tree.removeAll(tree);
		snowParticles.removeAll(snowParticles);

	}

	@Override
	public void dispose() {

		// Meshes are disposed of before clearList drops the references to them.
		for (Mesh mesh : meshes)
			mesh.dispose();
		clearList();
		world.dispose();
		renderer.dispose();
		program.dispose();
		texture.dispose();
		// Frees the texture of the atlas loaded in the snowBall field initializer.
		snowBall.getTexture().dispose();
		effect2.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	

	@Override
	public boolean keyUp(int keycode) {
		
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Records a held finger for update(), except while paused.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (!isPause) {
			tapDown = true;

		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	/**
	 * Releasing always clears the flag, paused or not.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		tapDown = false;
		return false;
	}

	/**
	 * drawImage with a rotation angle in degrees about the region's centre.
	 */
	private void drawImageAnim(TextureAtlas.AtlasRegion tex, float x, float y, float scale,
			float angle) {
		game.batcher.draw(tex, x, y, game.assets.getWidth(tex)/2, game.assets.getHeight(tex)/2, game.assets.getWidth(tex), game.assets.getHeight(tex),
				scale, scale, angle);
	}

	/**
	 * Swings angle11 between 0 and 3 in steps of 0.05, sixty updates each way, moving scale1 by
	 * 0.001 per step alongside it.
	 */
	private void setScale() {

		if (isScale) {
			scale1 -= 0.001f;
			angle11 -= 0.05f;
			if (angle11 <= 0) {
				isScale = false;

			}
		} else {
			scale1 += 0.001f;
			angle11 += 0.05;
			if (angle11 >= 3) {
				isScale = true;
			}
		}

	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#touchDown(float, float, int, int)
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#tap(float, float, int, int)
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) {
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#longPress(float, float)
	 */
	@Override
	public boolean longPress(float x, float y) {
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#fling(float, float, int)
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		

		// Screen y grows downward, so a negative velocityY is an upward swipe; it launches the
		// ball only while it is below height 12.
		if(velocityY < 0 && ball.getPosition().y < 12){
			ball.setLinearVelocity(ball.getLinearVelocity().x, 25);}
			
		// A downward swipe pushes the ball down at 30 from any height.
		if(velocityY > 0)
			ball.setLinearVelocity(ball.getLinearVelocity().x, -30);
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#pan(float, float, float, float)
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#panStop(float, float, int, int)
	 */
	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#zoom(float, float)
	 */
	@Override
	public boolean zoom(float initialDistance, float distance) {
		
		return false;
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.input.GestureDetector.GestureListener#pinch(com.badlogic.gdx.math.Vector2, com.badlogic.gdx.math.Vector2, com.badlogic.gdx.math.Vector2, com.badlogic.gdx.math.Vector2)
	 */
	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		
		return false;
	}

	@Override
	public void pinchStop() {
	}

}

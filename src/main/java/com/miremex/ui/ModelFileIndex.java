/*
 * Resolves a model file name to the path of a bundled .dae file, or to nothing. On first use of
 * the class, createModelFileMap asks the Eclipse platform for the UI bundle and turns its 3d
 * resource folder into a path string. It then fills a map keyed by MD5 digests of names, and the
 * static field keeps that map for as long as the class is loaded. findModelFile digests the
 * caller's name, looks the digest up and returns the path only if a file is there at that moment;
 * an exception inside it becomes an empty result. hasModelFile reduces that Optional to a boolean.
 */
package com.miremex.ui;

import com.miremex.util.DigestUtils;
import com.miremex.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Static lookup from model file names to paths of .dae files shipped under the resources/3d folder
 * of the com.miremex.ui bundle. Only digests of the names are stored, so the index cannot be
 * listed back as names. A new entry needs the digest of the exact name that callers will pass.
 */
public class ModelFileIndex {
	
	/**
	 * Built once during class initialization, before either public method can run, so the bundle
	 * and folder lookups happen on the first call into the class. If createModelFileMap throws,
	 * the class fails to initialize and callers get an Error, not an Exception, so the catch
	 * blocks below, which are typed to Exception, do not intercept it. After this assignment the
	 * shown code only reads the map. Class initialization makes the filled map visible to every
	 * thread that later uses the class.
	 */
	private static final Map<String, String> modelFiles = createModelFileMap();
	
	
	/**
	 * Answers whether a name resolves to a path that exists right now, by delegating to
	 * findModelFile and testing whether the result is present. Existence is checked again on every
	 * call, so this check and a later findModelFile call can disagree if the file is removed in
	 * between. Calling findModelFile once and using its Optional avoids the second check.
	 */
	public static boolean hasModelFile(final String modelFileName) {
		// Starts empty so that if the call below throws an Exception, the method still returns
		// false rather than propagating it.
		Optional<String> res = Optional.empty();
		try {
			// The assignment replaces the empty default only when findModelFile returns normally;
			// findModelFile catches Exception inside its own try block as well.
			res = findModelFile(modelFileName);
		} catch (final Exception e) { }
		// True only for a mapped name whose file existed during the check. An unknown name, a
		// missing file or a failed digest all give false.
		return res.isPresent();
	}
	
	/**
	 * Looks a model name up by its digest rather than by the name itself. The name is hashed with
	 * MD5, the digest text is used as the map key, and the stored path is returned only if it
	 * names an existing file. The key depends on the digest of the exact string passed, so a
	 * caller must pass the same string whose digest was stored. Two names that differ in one
	 * character produce unrelated digests and never fall back to each other. Any Exception raised
	 * in the try block yields an empty Optional instead of propagating.
	 */
	public static Optional<String> findModelFile(final String modelFileName) {
		try {
			// The algorithm is named by a string and must be the one used to compute the stored
			// keys. The keys below are written as lowercase hexadecimal text, so the string
			// returned here must have that same form for a lookup to hit. A different algorithm or
			// text form would make every lookup miss without raising an error.
			final String digest = DigestUtils.getDigest(modelFileName, "MD5");
			// A digest with no entry gives null here, which the next check turns into an empty
			// result.
			final String file = modelFiles.get(digest);
			// Existence is checked on each call instead of once when the map is built, so the map
			// can hold names whose files are absent. Such a name has a stored path but still
			// returns empty. For example, with a folder prefix of /x/resources/3d/ and a requested
			// name whose digest equals the first key, the candidate is /x/resources/3d/abrams.dae.
			// It is returned only if File.exists reports true for it.
			if (file != null && new File(file).exists()) {
				// The returned string is the stored value exactly as it was built in
				// createModelFileMap, with the folder prefix and the file name joined.
				return Optional.of(file);
			}
		} catch (Exception ex) { }
		// Reached for an unknown digest, a missing file, or after an Exception in the try block.
		return Optional.empty();
	}
	
	// Maps the MD5 digest of a model file name to the path of the bundled .dae file
	private static Map<String, String> createModelFileMap() {
		// Platform.getBundle returns null when no bundle with this symbolic name is present. That
		// null is passed straight into the folder lookup below.
		final Bundle bundle = Platform.getBundle("com.miremex.ui");
		// The folder string is used as a plain prefix. The entries below append file names
		// directly without inserting a separator, so a usable path results only if this string
		// ends with one. If the lookup returns null, calling getFile on it throws
		// NullPointerException, which aborts class initialization as described at the field.
		final String path = FileUtils.findFile(bundle, "/resources/3d").getFile();

		// A HashMap holds one value per key, so a put with a digest already present replaces the
		// earlier path without any warning. A new entry must use a digest that no other line uses,
		// or one of the two models becomes unreachable through this index.
		final Map<String, String> map = new HashMap<>();
		
		// Each entry maps a digest to the folder prefix plus a bare file name; with a prefix of
		// /x/resources/3d/ this value becomes /x/resources/3d/abrams.dae. Nothing in the code
		// derives the key from the value. Renaming a file on disk therefore means editing the
		// value, while changing the name callers ask for means recomputing the key.
		map.put("f6e41364072500229fde4f17f443711c", path + "abrams.dae");
		map.put("d0bfed69eb1f1a7c1e7f41560777aaed", path + "ad.dae");
		map.put("7095230c852d6f3dc478735d31545280", path + "agv.dae");
		map.put("d225a590d68920e506011225eda0ae90", path + "aircraft_carrier.dae");
		map.put("0a472249e40e61053ee1aedf491e468a", path + "aircraft_carrier_empty.dae");
		map.put("c072f0731a7355382f9287ed23b7d230", path + "airliner.dae");
		map.put("d3a509b0063397e03721adfef9df4419", path + "ambulance_car.dae");
		// Some models are split into separate pieces, such as a body and a cart here. Each piece
		// has its own digest, so a caller asks for each piece by its own name, and nothing in this
		// class groups them.
		map.put("44b2bc130fa1f07727385f68f48c6747", path + "anfo_charger_1_body.dae");
		map.put("62352947a0c2d797205bfc631c418d4e", path + "anfo_charger_1_cart.dae");
		// Names ending in _state_N are separate files for alternate appearances of one model. The
		// index treats them as unrelated entries, so a missing state file affects lookups for that
		// one name only.
		map.put("e2b242085ff1be601de9b211a5c30436", path + "anfo_charger_1_state_1.dae");
		map.put("86ca6751131431dbce1291d99ad5fb30", path + "anfo_charger_1_state_2_1.dae");
		map.put("8f8606ee3ad32184dfc4b6205eaa354a", path + "anfo_charger_2.dae");
		map.put("ee0f5ea657121a360440a16710de239a", path + "apc.dae");
		map.put("5a3986b513b27b4a37108b3b0ce58917", path + "asphalt_compactor.dae");
		map.put("8538dff7d974b50466f6bed27e376e77", path + "atm.dae");
		map.put("90259e2e3c76472059388b7cfad6423a", path + "auto_service.dae");
		map.put("378ecd4dba5faf6b62681001939dc9d0", path + "barrel.dae");
		map.put("4ae931e5e582cb9ca1a79936f3d6440b", path + "barrier_1.dae");
		map.put("d1c44fc2487d9c7162677c75f5c7b8f2", path + "barrier_2.dae");
		// Numbered series like these are distinct files with distinct keys. No lookup strips or
		// guesses a suffix, so asking for a number that has no line here returns empty.
		map.put("11819de9eac4881f4b3f9277b5cbe102", path + "bar_feeder_1.dae");
		map.put("2a5be7a5add522ffbae58dbb0a6da634", path + "bar_feeder_2.dae");
		map.put("500a839f5ec3cb0aec5671bfebca5b88", path + "bar_feeder_3.dae");
		map.put("28d78d2cf76611596becfa551d5473ed", path + "bar_feeder_4.dae");
		map.put("93b5c1d731d70fca7345a25f84541091", path + "bar_feeder_5.dae");
		map.put("cc956f0667f6501684e926c3ea6dba73", path + "bar_feeder_6.dae");
		map.put("6c04019daf5feacc2cbe8f28588563fe", path + "bar_feeder_7.dae");
		map.put("e8d3e5ea4e0134b712fc93fa8d19b06e", path + "bed.dae");
		map.put("6d0178c345b8162d029f88b5408a2ea4", path + "bed_2.dae");
		map.put("fe9ef888bfd736582989cc2755c7b237", path + "bed_2_with_patient.dae");
		map.put("a8e6d7da32e2833e29f49bbaf2c40ea3", path + "bench.dae");
		map.put("1b8d65497c0b6e3769e9a571b188c392", path + "bfv.dae");
		map.put("85f40c01b172761c6c85ceb6766caea7", path + "billboard.dae");
		map.put("e20951709da65a5de5e28274778a9dfa", path + "blasthole_drilling_rig_state_1.dae");
		map.put("71a76ef3d3735a5752225a514f222381", path + "blasthole_drilling_rig_state_2.dae");
		map.put("1c0e37b877eee3c2b3988567cd86385f", path + "bomb.dae");
		map.put("52cec61d525fdcd79479fff07ac57826", path + "bomber.dae");
		map.put("629dbc524d8c72be3bb8e67a2d9213f2", path + "bottle_1.dae");
		map.put("9a1ffbd791cc1ecc1b297555f2af4ee1", path + "bottle_2.dae");
		map.put("858241e5f994001481665206054a69a9", path + "bottle_3.dae");
		map.put("4153e4e0d87c3c862c278245c9351a48", path + "bottle_4.dae");
		map.put("eac3747e885f4d1e088e188124709dd9", path + "bottle_5.dae");
		map.put("e6e5fe2b0835e19b9c2dd703114e2c8b", path + "bottle_6.dae");
		map.put("f0e557e293a36896160d2c1637e7fdb6", path + "bottle_7.dae");
		map.put("ef69e256e93909e167e6dec6c94692f0", path + "boxcar.dae");
		map.put("a3c97bdcedb26d622550a5637e0f15e9", path + "box_1_closed.dae");
		map.put("8c9939dcb12cbfa4fadf26aaae5d7ec4", path + "box_1_open.dae");
		map.put("5ed38a9615216a1b9ea671c14f88f4d2", path + "box_2_closed.dae");
		map.put("193c3dfa7a61b966c80a31806a86d543", path + "box_2_open.dae");
		// In these car names the length in feet is part of the name, as in 55.6ft, so the dot
		// before ft is an ordinary character and only the final .dae is the extension. A caller
		// must pass the length exactly as it appears in the name whose digest was stored.
		map.put("9de28e28cc6f128031de39c79bd3537b", path + "box_car_55.6ft.dae");
		map.put("31437bdef41f2db2f5b9a23cdd5b78c2", path + "box_car_57.3ft.dae");
		map.put("27e30cd00d7aa0e7569650802efd20ac", path + "box_car_58.2ft.dae");
		map.put("85784a3bc55f66259ae58cb86cf995f6", path + "box_car_67.2ft.dae");
		map.put("0928360c603b046a2be1f0bf23599e57", path + "box_car_67.8ft.dae");
		map.put("da8260bb2ea053fd18f042d14e8cc824", path + "box_car_68.4ft.dae");
		map.put("e411075effbb9436c0ab0346e85cec18", path + "box_closed.dae");
		map.put("3a0c79826ae7309adae9c77ffe25b2d3", path + "box_opened.dae");
		map.put("5bc1639d4bc9d9f6a1488455d4a0c65f", path + "boy.dae");
		map.put("3458d323e52024268332a112bf611b81", path + "building_1.dae");
		// Night variants such as this one are their own files; the index does not derive them from
		// the day name.
		map.put("f47cff7c3789edb03a78868fbc026c69", path + "building_1_night.dae");
		map.put("3957383984d3e69117e3362f9036b3f0", path + "building_2.dae");
		map.put("0274fd8c6b6265598f4a765f4417042f", path + "building_3.dae");
		map.put("bffda6565d56ce5126544d02852a7a58", path + "bulkhead_flat_car_73.5ft.dae");
		map.put("58e71365046dae149400c22921b0d178", path + "bulkhead_flat_car_with_cp_80.4ft.dae");
		map.put("4a5282615bdb8344d470704039217a85", path + "bulk_carrier.dae");
		map.put("86df7708bb9e10438d661b06ac1cdf54", path + "bus_1.dae");
		map.put("ff07694268e483fa46fa7492035aa468", path + "bus_2.dae");
		map.put("cf7340f6107aab28f91006f4c27f9761", path + "bus_3.dae");
		map.put("afc8e5353fbb0f0a7849d42d1a389131", path + "bus_stop.dae");
		map.put("7327a61b5beb6c78419fe8d09bc334b9", path + "cable_spool.dae");
		map.put("38609d655faa4dd64ff15792b46ad837", path + "car.dae");
		map.put("51fbe3cc080e9447337adf9dba1f8637", path + "carm.dae");
		map.put("62c4f43b2dae660d47eee9fe471a24df", path + "carm_part_1.dae");
		map.put("8730cf83ba207c7085b1b8ee256e0261", path + "cart.dae");
		map.put("ff7c8a1989c56dbacba43ce180b1b8c4", path + "cart2.dae");
		map.put("9937b94c0c5f731c18c6d476dc56d808", path + "casecart.dae");
		map.put("992ec6bdf1c57649921867cddc48b828", path + "cash_desk.dae");
		map.put("12d2fb03f6156a1774a51bed0004ab56", path + "chair.dae");
		map.put("3553050c5aad28716491b2a827e6b59f", path + "chemical_tanker.dae");
		map.put("cbaff327699939b4df694cfba534b0d9", path + "chimney_tower.dae");
		// Machine models come in numbered variants, each with separate state files. Adding a
		// variant means adding one line per state file, with the digest of the name callers will
		// use for that state.
		map.put("f29af8cfefec8c638bcb7980908ea4aa", path + "cnc_bending_machine_1_state_1.dae");
		map.put("eb29113b2bf3e745f8cc0c1e15bf2dfb", path + "cnc_bending_machine_1_state_2.dae");
		map.put("f6dc66094a7dd0903ca9fb3543374942", path + "cnc_bending_machine_2_state_1.dae");
		map.put("969f30e4e06bfc7fd984536e15a18d76", path + "cnc_bending_machine_2_state_2.dae");
		map.put("b0aa4610b445b52bf9fa154148b1f0da", path + "cnc_bending_machine_3_state_1.dae");
		map.put("ddc0cf2365b8f8eec4c1d0b67f37f963", path + "cnc_bending_machine_3_state_2.dae");
		map.put("0f7dcee685c6c536cfa51ba8c63a3c32", path + "cnc_bending_machine_4_state_1.dae");
		map.put("fd5ecef212ca76f02bd35023e64fb52f", path + "cnc_bending_machine_4_state_2.dae");
		map.put("a0c48de2bc8bd72333790cdf0fcd2243", path + "cnc_cutting_machine_1_state_1.dae");
		map.put("4afa93df2f4dc6190c94c993becda9ef", path + "cnc_cutting_machine_1_state_2.dae");
		map.put("fe1f62b383ede35b6f0d29c8eee37e0d", path + "cnc_cutting_machine_2_state_1.dae");
		map.put("34100d76569c8af602c063928054bcce", path + "cnc_cutting_machine_2_state_2.dae");
		map.put("24a592510be174ec85c82bdf604c232c", path + "cnc_cutting_machine_3_state_1.dae");
		map.put("80996796628c4dbc7fc246876b310b78", path + "cnc_cutting_machine_3_state_2.dae");
		map.put("863c7ab557f0bbd72c24ce1440db5da1", path + "cnc_cutting_machine_4_state_1.dae");
		map.put("10b690aa9553b1f79bc7cb77b1d8ea90", path + "cnc_cutting_machine_4_state_2.dae");
		map.put("78ae75ca46d18a030141d60c48ba48db", path + "cnc_cutting_machine_5_state_1.dae");
		map.put("07d62b7136efea8870114f5c1c062908", path + "cnc_cutting_machine_5_state_2.dae");
		map.put("e4e4f06f8f7fc6d059b95eb4b6d648a8", path + "cnc_cutting_machine_6_state_1.dae");
		map.put("9450eb6f9c6574cc572f2aeed1721ad5", path + "cnc_cutting_machine_6_state_2.dae");
		map.put("a943755ca625f3f756286981e00c9277", path + "cnc_grinding_machine_1_state_1.dae");
		map.put("f4c68cc6ea3226e22897e4203e158615", path + "cnc_grinding_machine_1_state_2.dae");
		map.put("871f854883954a56ae1dddf094c7a239", path + "cnc_grinding_machine_2_state_1.dae");
		map.put("1e8c6b323fd145d24ec760b8f0073392", path + "cnc_grinding_machine_2_state_2.dae");
		map.put("37ae00f2ebf419e43fc99cd07256ea0e", path + "cnc_grinding_machine_3_state_1.dae");
		map.put("7d9cb52972ee859d5258b3a73adaedc7", path + "cnc_grinding_machine_3_state_2.dae");
		map.put("990da3a076dd68fe2417e280041bc8e2", path + "cnc_horizontal_machining_center_1_state_1.dae");
		map.put("9f084ee58db2af86681d0ea55f0f7df9", path + "cnc_horizontal_machining_center_1_state_2.dae");
		map.put("95e00827b8c90c4526f4712609ef09c0", path + "cnc_horizontal_machining_center_2_state_1.dae");
		map.put("d28497cbe681134e28dc19432dfc91ef", path + "cnc_horizontal_machining_center_2_state_2.dae");
		map.put("3790a0ea137ebaed19ee841c95f05934", path + "cnc_horizontal_machining_center_3_state_1.dae");
		map.put("0e83bfce1453f29b25309a80a922281c", path + "cnc_horizontal_machining_center_3_state_2.dae");
		map.put("5766fba25336491bbc1c659e0a63dad1", path + "cnc_lathe_machine_1_state_1.dae");
		map.put("a52e93e8f93ece3caa199d7e3358f404", path + "cnc_lathe_machine_1_state_2.dae");
		map.put("e7fa492817e9e36d2e74c0fb90fbd142", path + "cnc_lathe_machine_2_state_1.dae");
		map.put("af47b6e2ad0066bc17df82694997db83", path + "cnc_lathe_machine_2_state_2.dae");
		map.put("95fd35b6d6bd1d04cc469a60aadbe76f", path + "cnc_lathe_machine_3_state_1.dae");
		map.put("ce75ed0cbd3756578b717e447fd07156", path + "cnc_lathe_machine_3_state_2.dae");
		map.put("21779ead7b3c6ee2bf627bd8d06381c0", path + "cnc_lathe_machine_4_state_1.dae");
		map.put("3d8e91739764200389050545f5601e47", path + "cnc_lathe_machine_4_state_2.dae");
		map.put("9c18c9492976bf64432739806611ab65", path + "cnc_lathe_machine_5_state_1.dae");
		map.put("a37eb1133fddde7c3fe301bc4b5a57d8", path + "cnc_lathe_machine_5_state_2.dae");
		// These rolling-machine variants have three state files each rather than two. The index
		// holds no count of states, so the states available for a model are only the names listed
		// here.
		map.put("0148e998b4f6e4dd749966cba668f5bf", path + "cnc_rolling_machine_1_state_1.dae");
		map.put("e20b659f76e0cdf305219edea156fda2", path + "cnc_rolling_machine_1_state_2.dae");
		map.put("9a29d9f30b1632a700d7a3d1a2a06043", path + "cnc_rolling_machine_1_state_3.dae");
		map.put("30373a351393826c477973b085821ae3", path + "cnc_rolling_machine_2_state_1.dae");
		map.put("603190fdc1888b4b58a402d2b1523a88", path + "cnc_rolling_machine_2_state_2.dae");
		map.put("5190cc4f36d2a311466225ed0c46ee9b", path + "cnc_rolling_machine_2_state_3.dae");
		map.put("53c002b172e640a7acc6020b062fac7a", path + "cnc_rolling_machine_3_state_1.dae");
		map.put("5ca993e7cba16a5236f0bf02e944bf3c", path + "cnc_rolling_machine_3_state_2.dae");
		map.put("d7b6ac8b2324aaaf179aa240cfdde0f8", path + "cnc_rolling_machine_3_state_3.dae");
		map.put("a8b5fc62d5627bcca94366353e7dcd0d", path + "cnc_vertical_machining_center_1_state_1.dae");
		map.put("b8e17067c571c8c2bc3c9e15ed6db841", path + "cnc_vertical_machining_center_1_state_2.dae");
		map.put("e87760711bba09df466ae833f4011c50", path + "cnc_vertical_machining_center_2_state_1.dae");
		map.put("2fa543948d9544f59d2299b3d9c17c88", path + "cnc_vertical_machining_center_2_state_2.dae");
		map.put("b33f719ccb21cffcde681d134231b087", path + "cnc_vertical_machining_center_3_state_1.dae");
		map.put("a4318d16f4190a89ae86af107c1e0d83", path + "cnc_vertical_machining_center_3_state_2.dae");
		map.put("5cbf33ad03a503308ce342fdbed20a42", path + "cnc_vertical_machining_center_4_state_1.dae");
		map.put("967a57a02321031caf94dc74dc2c36d3", path + "cnc_vertical_machining_center_4_state_2.dae");
		map.put("63cc9abf6793a20af912df7858d65c69", path + "cnc_vertical_machining_center_5_state_1.dae");
		map.put("b6963a88228e1108c31d0b6b3e0ddbef", path + "cnc_vertical_machining_center_5_state_2.dae");
		map.put("4e72d9c0d6a72b1f8f99148cdab01ca9", path + "column.dae");
		map.put("cfedc1530a7393484d9fab716b5c1e4f", path + "computer_on.dae");
		map.put("526b81e1472f9209e6d8b849a85912e0", path + "concrete_mixer_car.dae");
		map.put("cd1cacb3e0b485b1252976d187423bb0", path + "cone.dae");
		map.put("507da14d1b36bbe9dfcd0686430d8a27", path + "container.dae");
		// container20 and container40 are names distinct from container_1 to container_4.
		// Similar-looking names do not share entries.
		map.put("77c6a2a3fa31031e72126c27c9bb85f2", path + "container20.dae");
		map.put("005e1343fbf9d7c5b1d6dc9497032dc9", path + "container40.dae");
		map.put("076b2497ce3717cf68333ad1383164a5", path + "container_1.dae");
		map.put("fe6a13f479cf86479f275f659fb73774", path + "container_2.dae");
		map.put("1574b8ef74876cf50f781a6d6267cff4", path + "container_3.dae");
		map.put("791a96262ceec9170e80ab40d088285c", path + "container_4.dae");
		map.put("f65ae5902567a08b2bb8592fefd49822", path + "container_ship_empty.dae");
		// The extra space before the value, here and on later lines, is source formatting only and
		// does not change the stored string.
		map.put("0bdaa7bf6b35a45331276645bc52e928",  path + "container_ship_loaded.dae");
		map.put("a9c3a749770a519e82d6b86b76599204",  path + "container_stack_long.dae");
		map.put("7426900ae7b43adbfc6eb5a264fe1a27", path + "container_stack_short.dae");
		map.put("3098408e030feab073e5c173991abaf1", path + "continuous_miner.dae");
		map.put("5bb6536cbc05db8ee9e4a78b07ed4b5e",  path + "controller_1.dae");
		map.put("a62003164ec08ef8823a4e93dceac30a", path + "controller_2.dae");
		map.put("4cf91991ac44a3aed441e805bad4c51d", path + "conveyor_system_part.dae");
		map.put("e0509c290daa4947043c2b219df894c9", path + "cooler_tower.dae");
		map.put("504defc487baf44b0f9c805763efa614", path + "cooler_tower_2.dae");
		map.put("e91259d1efb2cff832bdce75bf274195", path + "couch_1.dae");
		map.put("c1a7f6756f02ad423eb040031f3bf0b6", path + "couch_2.dae");
		map.put("6dff99a8164b1d44880673a574286e0e", path + "covered_hopper_41.9ft.dae");
		map.put("d649619a10874138682f6e7d53b11828", path + "covered_hopper_58.0ft.dae");
		map.put("e75dd13dafb39e0d1079701300e0a37b", path + "covered_hopper_59.0ft.dae");
		map.put("297211d0b9af643db9d7cdaf6888c94a", path + "covered_hopper_60.0ft.dae");
		map.put("df1d15a25a23c22c4f96f4c8ba5b96a8", path + "covered_hopper_64.7ft.dae");
		map.put("712886d81dbd349a26f697234bac30ff", path + "covered_hopper_68.3ft.dae");
		map.put("4e35d942db1348454489acbaf30a994d", path + "covered_hopper_70.0ft.dae");
		map.put("7b056d95c32c1d6a58e6b456216f58ca", path + "cow.dae");
		map.put("290fbcfd029c16b72c0ba6343304072c", path + "crane_part_1.dae");
		map.put("ccb93480a58dac21e3c7bb1dcbd21576", path + "crane_part_2.dae");
		map.put("16e561432ca59c79069e0c01a71491ed", path + "cruise_ship.dae");
		map.put("15b655532fffb481667f8a623fa1886a", path + "dc.dae");
		map.put("6807b32e844797cb45293c95aeebd853", path + "detector.dae");
		map.put("492dd5cb721cb763fc2f9663f2eb3c09", path + "doctor.dae");
		map.put("4cfc579e3b79a9dc2ac9724b5d153fe1", path + "door.dae");
		map.put("3352a109b8dc43e84117dbca6b411be0", path + "dozer.dae");
		map.put("3b1ec96de3618d242016bab33885af97", path + "dragline.dae");
		map.put("aad085f486991057e69aba28a7d4d492", path + "ecg.dae");
		map.put("f1be4be129dc20a7a386c72d67ebf1bb", path + "explosion_1.dae");
		map.put("ca37473e79258e7e0ba9eead67f66b2e", path + "explosion_2.dae");
		map.put("59e4932a98315299eadc62b5ba772395", path + "face_drill_rig.dae");
		map.put("ffbcedc65e3cb4bef0a6a8670bbfc087", path + "factory.dae");
		map.put("e558978872fc9815275465d5f783b554", path + "factory_2.dae");
		map.put("968a0ffc21e22a95a9f3b325847d415e", path + "fence.dae");
		map.put("17a7323b1fca533a31c17822d7247462", path + "fighter.dae");
		map.put("d1878ef6b653a57843ebb0e475214e5a", path + "fire.dae");
		map.put("de007d5c08b85febb2d6d14f99463a74", path + "fire_big.dae");
		map.put("d96f9a05b990b956c064fe5878ca7efa", path +  "fire_extinguisher.dae");
		map.put("2549b756881fd84b9b53688659dbf985", path +  "forklift.dae");
		map.put("d5f47a83a269d3057c591a0b3cedfd1f", path +  "fpso.dae");
		map.put("dcbfe5954a645c06cf6608ea29be0eb1", path +  "gantry_crane.dae");
		map.put("ddbed8ef887a7b301cfbc46a32df1559", path +  "garbage_truck.dae");
		map.put("8dd4c30a0620a06c7cd333971c85b88e", path +  "gas_carrier.dae");
		map.put("4629f8ea2f5bc4480e7e916f0a89e52c", path +  "gas_station.dae");
		map.put("905c5e54f7e68d28f092d0d45495ecd3", path +  "generator.dae");
		map.put("8f526a4e9dfb08f2c18afd8b2c7f940a", path +  "girl.dae");
		map.put("70b147196c48cbd6bbfd05fc5115c689", path +  "gondolacar.dae");
		map.put("61eda8333cc7821b817c881986906cfd", path +  "gondola_car_34.1ft.dae");
		map.put("cf38f7c266035cbf1154b94cd08a1146", path +  "gondola_car_44.9ft.dae");
		map.put("a44a2148cf4c412644b85b162bbb11a8", path +  "gondola_car_48.7ft.dae");
		map.put("be66b397965f871cb34fba58ab81c739", path +  "gondola_car_51.9ft.dae");
		map.put("f7e7a0bab2cd4f7da30ce9b3edc2c826", path +  "gondola_car_56.9ft.dae");
		map.put("dcc4ba2f701449a36b6ea09c3485591c", path +  "gondola_car_64.9ft.dae");
		map.put("84cd9fe515de391fa51970193cc07f4a", path +  "gondola_car_70.4ft.dae");
		map.put("7b500a2ff52715c47ed2d1eb6fef0112", path +  "gurney.dae");
		map.put("a3336396174e3f38345cfb9421ac8e4d", path +  "hangar_2.dae");
		map.put("2606ea8f71d1258b09e1a49ea7f21582", path +  "hangar_closed.dae");
		map.put("64375646f871234373fc3f5b776f872f", path +  "hangar_open.dae");
		map.put("62c5ca856459041d77e62ec2736ae465", path +  "haul_truck.dae");
		map.put("751577d470fba583ba1ded65c2feead5", path +  "helicopter.dae");
		map.put("4cb435cdde3f4abf8b00bb7455154cce", path +  "hopper.dae");
		map.put("47ca8fa298a008ba4980524d28ff6978", path +  "hoppercar.dae");
		map.put("7cd91128858387635871606feefaa4f6", path +  "hopper_2.dae");
		map.put("8c4c2284296448dd55d12b4f8de6f5d6", path +  "hopper_3.dae");
		map.put("9dbf115dd113447400013b5ae3f8aae7", path +  "hospital.dae");
		map.put("5ffa7ec063da87598aca5d9a4c359925", path +  "house.dae");
		map.put("da6f731d9e68f0cc72600e826cba3054", path +  "house_2.dae");
		map.put("3b85e11beabd4a9ae38320078daff497", path +  "house_2_night.dae");
		map.put("72f262a1048a8555fea85437559c0127", path +  "humvee.dae");
		// Loaded and unloaded variants of a car are separate files keyed separately. Moving from
		// one to the other means looking up the other name.
		map.put("fcdf1a89917f2d59f65e43ac751747b0", path +  "intermodal_flat_car_64.8ft_loaded.dae");
		map.put("6a1a71aad09a884dd1523cd06274bb7c", path +  "intermodal_flat_car_64.8ft_unloaded.dae");
		map.put("bb20e46877a706f6363f391469533629", path +  "intermodal_flat_car_87.8ft_loaded.dae");
		map.put("f7179ab9835b449f7dd0240b4a176526", path +  "intermodal_flat_car_87.8ft_unloaded.dae");
		map.put("6d646ede9e3e22eae3a2fbae99eadd6b", path +  "intermodal_flat_car_90.6ft_loaded.dae");
		map.put("66a648de167edc4d0da5a5c38ba6c8c8", path +  "intermodal_flat_car_90.6ft_unloaded.dae");
		map.put("9adb00ed1c74c0e3c7ef7528d384b9bd", path +  "intermodal_flat_car_94.7ft_loaded.dae");
		map.put("c139304b8549f7da82aac729cef18614", path +  "intermodal_flat_car_94.7ft_unloaded.dae");
		map.put("2d622aa6ada8fd5c22d1d6b9e8a64303", path +  "keyboard.dae");
		map.put("2d82159afc35521a38de8b6af9c5fd23", path +  "lamp.dae");
		map.put("d5b2ab17e0e1cac7875d78dc5df2341e", path +  "laptop_open_off.dae");
		map.put("1034084208c7955cc96c7ee994804ba8", path +  "launch_vehicle.dae");
		map.put("cd5354914fc99fe1d6920c178c008f38", path +  "lhd_vehicle.dae");
		map.put("fe802d66eff6a3108e2973d77f577f5a", path +  "locker.dae");
		map.put("be894f397a3bc240d00fd40b25d7fc3d", path +  "locker_2.dae");
		map.put("9ae98556b0928e9da748e41904e411e5", path +  "locker_3.dae");
		map.put("e80f3d0af6f946b74f96755b2252e412", path +  "locomotive.dae");
		// Left and right locomotive files are separate entries, so each facing is looked up by its
		// own name.
		map.put("2ba986e8d549bff6987b5212b324419d", path +  "locomotive_1_left.dae");
		map.put("4429ae678f3a8c0d87208b3da633a41c", path +  "locomotive_1_right.dae");
		map.put("a1d4b099f81e115597ab00ab83859ee1", path +  "locomotive_2_left.dae");
		map.put("b61732218e5264f585cd23298a52fb32", path +  "locomotive_2_right.dae");
		map.put("77891ee7fbacd8a30686821f6c79c259", path +  "lorry.dae");
		map.put("f6345710c5cd95274dd77e790e7d06bc", path +  "lsv.dae");
		map.put("2128f7bd6dd85b660c63aa9f72d1f6f1", path +  "mdr.dae");
		map.put("1c084a031d40f0b30f513b3d899db799", path +  "mine_truck.dae");
		map.put("85b1bce569bccb02740469c28806181c", path +  "monitor_on.dae");
		map.put("1dc6998357292a5a8ca7d81c05076657", path +  "motorcycle.dae");
		map.put("d07376e657d66fd3f68c2aeaf49882ba", path +  "nurse.dae");
		// The tab before the comma is whitespace in the source only; the key and the value are
		// unaffected.
		map.put("b621fc67969aa281e7c4da12bd747d58"	, path +  "officer.dae");
		map.put("800e65b1083d01d7d81329379b06f863", path +  "officeworker.dae");
		map.put("20129d29b5aebf7c3496d13394954eb7", path +  "oil_refinery.dae");
		map.put("ffa5d897a083af7ecdc339793f9bd907", path +  "oil_rig.dae");
		map.put("883a3033975f7e627cc073b8e73cb6b3", path +  "oil_rig_2.dae");
		map.put("8a94930053b68b02783ca5826ec5328e", path +  "oil_rig_platform.dae");
		map.put("5133ae8a839ecb0601d0ccb8cba7b5af", path +  "oil_tanker_1.dae");
		map.put("56db00ecf25ca29ef69b589faec1475b", path +  "oil_tanker_2.dae");
		map.put("71a15ec8bcd4860b99c6ca61142433ce", path +  "ol.dae");
		map.put("40c67c9eb97797104e3fa1858b8a1559", path +  "opencar.dae");
		map.put("839ef4ab8e737a6b5e8e6f6a6194f922", path +  "open_top_hopper_48.8ft.dae");
		map.put("5ed6702d0d56c1af3c0e804db8a044cf", path +  "open_top_hopper_51ft.dae");
		map.put("525ffe8b50f92791a51f559161f9c97a", path +  "open_top_hopper_53.1ft.dae");
		map.put("6a0bf6721df3bf28c3ed31b25b558d29", path +  "ot.dae");
		map.put("39d9c408e734c3f4acce29c7ad74798e", path +  "pallet.dae");
		map.put("433ec7a3f15be96561fd1ebc51fd013a", path +  "pallettrolley.dae");
		map.put("591928f34efc2217e3ee0662e76bdd06", path +  "pallet_trolley_2.dae");
		map.put("fabed696b5e6c18567f7b46ee0725e10", path +  "panel_1.dae");
		map.put("d6d92ce51b1b82bddaf119229a28f228", path +  "panel_2.dae");
		map.put("adf853f0c3d76abfd666625331c9475e", path +  "panel_3.dae");
		map.put("b58af9fb2be4095267bb7b0244e9b479", path +  "parking.dae");
		map.put("ea18d33f783bb3f66c926bc8dd3f78dd", path +  "passenger_car_1.dae");
		map.put("f9f9504573f30b83900888d26ddc7b14", path +  "passenger_car_4_state_1.dae");
		map.put("eeb13d026b2b1413a581bdd48246bbf8", path +  "passenger_car_4_state_2.dae");
		map.put("f142cef4a128634f73ec281ce3ae4ae0", path +  "passenger_car_5_state_1.dae");
		map.put("f142cef4a128634f73ec281ce3ae4ae0", path +  "passenger_car_5_state_2.dae");
		map.put("c44ea57a1385318197d04f28cb906d3d", path +  "patient_2_state_1.dae");
		map.put("b59b1861a2aa306557ac9eac08a4d7ec", path +  "patient_2_state_2.dae");
		map.put("5472b870fd3e37498f385db7b350887e", path +  "patriot.dae");
		map.put("2b53c105aaa5d2f6241ea21eae98dcb3", path +  "person.dae");
		map.put("49cc34f3e7def7d08fa0dd70fbed4a71", path +  "person_sitting.dae");
		map.put("4abd03bc7cadd639774061db44b17303", path +  "phone.dae");
		map.put("26c5b1065e08a35d4b744fb6d55bdc4f", path +  "pipe_corner.dae");
		map.put("65afc32ba5659a2cb1fce1f5db7ca751", path +  "pipe_junction.dae");
		map.put("b01ba70b7a3cf09ab033e090789744d4", path +  "pipe_t_junction.dae");
		map.put("dfb58384339b80d1591cb0e5cc6c8fc6", path +  "pipe_valve.dae");
		map.put("2a23dcdabe35df6556de1be2f5ff5764", path +  "plain_flat_car_64.7ft.dae");
		map.put("1c798810796a774e55e6b292d8b94738", path +  "plain_flat_car_80.7ft.dae");
		map.put("8937c3e5b09a42b6ff2fc2febe45d0bb", path +  "plain_flat_car_93.8ft.dae");
		map.put("cd06044d05e4bf6ffd2c84b5e8fef2c3", path +  "policeman.dae");
		map.put("7d2b2348b4e4105929e152e6fcc1f0a5", path +  "projector.dae");
		map.put("6dd0f28f483e4c0da0cf9da41bf144e4", path +  "pyramid.dae");
		map.put("336962aced46f1eb3cf72366c4056a1c", path +  "reseption_1.dae");
		map.put("67e1d0bc0ccf71a3cecb0606a28d5d8e", path +  "reseption_2.dae");
		map.put("4cdd3727f0e67fe90f1112245362b3a7", path +  "rider.dae");
		map.put("d1ed6f7fa60d28081d8972d85038076e", path +  "rider_position_2.dae");
		map.put("a79c48424c2d6e21e082e6c06d8a9a63", path +  "rider_position_3.dae");
		map.put("97d6957dc6a650cd6d221e17e800b45d", path +  "robot_1.dae");
		map.put("4f3397020a375174815b7b4b09835b70", path +  "rocket.dae");
		map.put("e3445c973880f881e7b6cf1749636654", path +  "roof_bolter.dae");
		map.put("e3d969bc27f5c47c641935edfaa4578d", path +  "roof_bolter_body.dae");
		map.put("948ad8f089effc884c16333a0fc5f07e", path +  "roof_bolter_part.dae");
		map.put("c86caa41af72bbf14dc33e9ee38f471c", path +  "scooter.dae");
		map.put("84100532810ba97eea9f3ff852633eeb", path +  "security_camera.dae");
		map.put("a026ae466ef1b1e168849b13d85f9b7e", path +  "sheep.dae");
		map.put("0add64bd36927b1ada294f42f244f9c8", path +  "sink.dae");
		map.put("0220cfecf2b9311cb5cc4de38c4a8cd0", path +  "sink_2.dae");
		map.put("eb0e4c9534e3954320ac4edda65a0a69", path +  "sittingworker.dae");
		map.put("961632a8380d26faea2466f5ae80ed72", path +  "solar_panel.dae");
		map.put("e02a00a7b779fbc3ed995eaf5aa6a5e3", path +  "soldier.dae");
		map.put("4768edd6780b48c7b305351ed9e9f151", path +  "sphere.dae");
		map.put("6b676aaff0cc2c125d29cdb26d402141", path +  "stack_car_53ft_loaded.dae");
		map.put("cb1d0733f17d831a64482f5d4d09c807", path +  "stack_car_53ft_unloaded.dae");
		map.put("f3ff1b999841bfecceac0cbbc6e6277d", path +  "stack_car_67ft_loaded.dae");
		map.put("ae985cfe52fe758726a4ca239b5ea384", path +  "stack_car_67ft_unloaded.dae");
		// The ladle car and the ladle are separate entries, and the ladle has an empty file and a
		// full file, each reached by its own name.
		map.put("66e3625889a2e831ae7420a1fd9c1ea5", path +  "steel_ladle_car.dae");
		map.put("0fe08b2dcc752cd0222382248309575b", path +  "steel_ladle_empty.dae");
		map.put("4f5c0a322730bfd75f1cbd342d2be6ad", path +  "steel_ladle_full.dae");
		map.put("4ea26746cb47a263778817e6e56791b2", path +  "store.dae");
		map.put("f819c07aea39eab8fe9631449d2be285", path +  "structure_1.dae");
		map.put("c22eca39bc97c6e0b5cf0745f752c63f", path +  "structure_2.dae");
		map.put("2b04e748a9aaf3d6487518e471fdd3b8", path +  "structure_3.dae");
		map.put("e715de1640ed41dd405e111520a1d4d5", path +  "structure_4.dae");
		map.put("a3ff835fd3cf6fdede76724d439617d7", path +  "structure_5.dae");
		map.put("d99d8884677a8996de2bee5bb90b238b", path +  "submarine.dae");
		map.put("1d804ffe586038bfcdc89bc3391c723d", path +  "subway_car.dae");
		map.put("2024abe0ab8fef4c86361feeb13f015c", path +  "subway_car_open.dae");
		map.put("d767d8acbd49790fadc229ebb8577a57", path +  "suitcase_1.dae");
		map.put("3dbf181a760ac127bbccc8533339b488", path +  "suitcase_2.dae");
		map.put("9f290a912db9235addefad0d133465fa", path +  "suitcase_3.dae");
		map.put("90910ab4b538fc66b1e10c5de7c5707e", path +  "suitcase_4.dae");
		map.put("c7012aa590baa2deb11e3e8c759eb40f", path +  "suitcase_5.dae");
		map.put("da90ae610bf8ce3708c45e82068af29c", path +  "suitcase_6.dae");
		map.put("5bd80a1c2113bee6652702701be974d2", path +  "table.dae");
		map.put("67f632e06ef781168f80e3994ad75145", path +  "table_2.dae");
		map.put("803c65c25097034f3f19b8d443401ab1", path +  "table_3.dae");
		map.put("e8b10aca3a732d99eff19dfd58387eb3", path +  "tank.dae");
		map.put("0d2ff645d59fa51f6bad295edec6c1c3", path +  "tankcar.dae");
		map.put("acf98d0960a670ce5dc15b1c869a157e", path +  "tank_1.dae");
		map.put("3b562703623187a5211f0792f779bf11", path +  "tank_2.dae");
		map.put("26f7153daed41aa078914c1c06d1ecd0", path +  "tank_3.dae");
		map.put("b105c9f869d1551058f72c8a9fdf384e", path +  "tank_4.dae");
		map.put("152e08f4dcaf0439b06588f6e25a071e", path +  "tank_5.dae");
		map.put("136738c7bb82ed7ed2b79ce5d89aa8b8", path +  "tank_6.dae");
		map.put("6bc237ec8e6e52d3e81697232b76f67b", path +  "tank_car_43.1ft.dae");
		map.put("2c40f3cd22a755b2b8d819623f60ad9c", path +  "tank_car_49.1ft.dae");
		map.put("7d30be02d39f60d4f9e6ec6ed9f69bdd", path +  "tank_car_55.4ft.dae");
		map.put("603f8351b2508cced71b8726994f23c8", path +  "tank_car_59.3ft.dae");
		map.put("b0c77af2b2149a17697742f255f7e753", path +  "tank_car_60.3ft.dae");
		map.put("16f6eaff017ced69014531d72b4109c0", path +  "tank_car_65.8ft.dae");
		map.put("4ca7f1ad0c6bee0dd6de2cb1f2c72553", path +  "tank_car_67.1ft.dae");
		map.put("cb095273179d88164f509791ae88e4d1", path +  "tank_car_68.8ft.dae");
		map.put("c28d150dfc9a0e438233334c545ac051", path +  "tank_terminal.dae");
		map.put("db7a953f6db999e2f71c746a3026362f", path +  "tank_terminal_2.dae");
		map.put("b97d4ec44e276234a143e093c7e76cb9", path +  "tank_truck.dae");
		map.put("d0f63d080a2e87f7e3f96e938702b16f", path +  "technician.dae");
		map.put("db262955a1f86007d0a019c9725acc07", path +  "ticket_vending_machine_1.dae");
		map.put("8d9413ecbbbbc3650d916f6f76ce9bf3", path +  "ticket_vending_machine_2.dae");
		map.put("81f97a87718e5216ed5a4ed74d929d00", path +  "tip_truck.dae");
		map.put("b2b27c5f017c8b8a1ca7dfe795299ee9", path +  "toilet.dae");
		map.put("d540a2582f6261ed7fe80dec644a775c", path +  "toilet_2.dae");
		map.put("6fb49bb892dfa8c0324721fc04a20201", path +  "tomograph.dae");
		map.put("747f5f74ff26e41f5bb20f4df34d3038", path +  "tower.dae");
		map.put("32e451962c7653e82ec5a6237ff0360e", path +  "tractor.dae");
		map.put("e543f384a406afd78e49dcba7684c854", path +  "tractor_2.dae");
		map.put("7b41c3d38d82d06b48d4f8524f5eb117", path +  "tractor_3.dae");
		map.put("3f22146a72da320e6d879a592a86d210", path +  "traffic_cone.dae");
		// Traffic-light models have a base file plus separate files for lit variants. The set of
		// lit variants differs between the four light types, so a name such as
		// traffic_light_3_red_light has no entry here and looks up empty.
		map.put("c89317a0534935e2579526997c1f859e", path +  "traffic_light_1.dae");
		map.put("a2f0fac68d729217d5eaad8641702e4c", path +  "traffic_light_1_green_light.dae");
		map.put("fb66877b2e80cc5f6b1bf544c7290dd7", path +  "traffic_light_1_red_light.dae");
		map.put("1074b79163d38cabdef247cc8a4cbf3b", path +  "traffic_light_1_yellow_light.dae");
		map.put("57a7eac033b935aaccc6ec23c7435ebe", path +  "traffic_light_2.dae");
		map.put("d948aa1ab08b3142f3f99751557c156f", path +  "traffic_light_2_green_light.dae");
		map.put("c75d5809fbddf7e2d7a09c46c2fbca3d", path +  "traffic_light_2_red_light.dae");
		map.put("08a3a3db0bbf2f4e09c4114be0b68708", path +  "traffic_light_3.dae");
		map.put("1319e354e17b7bbeef096a741628f716", path +  "traffic_light_3_green_light.dae");
		map.put("485e4823e18796612e4f723d7e444073", path +  "traffic_light_4.dae");
		map.put("234eef9d150e7e7c3fadc3c4715484e3", path +  "traffic_light_4_go_sign.dae");
		map.put("ae556e663d854ed5dc8db5127dfd535e", path +  "traffic_light_4_stop_sign.dae");
		map.put("3cc1487bf7095af03dd6d8b6425f56bc", path +  "traffic_sign_primitive_1.dae");
		map.put("e410616d46f04a18fb0dd51f6e5f21f4", path +  "traffic_sign_primitive_2.dae");
		map.put("b852c3f4ebe58e2d2e2bcd84182f2185", path +  "traffic_sign_primitive_3.dae");
		map.put("4e64c72e4b7efcd2eefd6577d7566c2a", path +  "traffic_sign_primitive_4.dae");
		map.put("f9c90210af1e5fe894a92f10b312ea23", path +  "traffic_sign_primitive_5.dae");
		map.put("99a1a4d114764681b4b95e33f415debd", path +  "trailer.dae");
		map.put("b135057c686e4dd91eb57c5bb06edb04", path +  "trailer_2.dae");
		map.put("976480e5494755f35d616b49930e191d", path +  "trailer_3.dae");
		// Train states follow the same _state_N pattern as the machines, while train_2 has a
		// single file with no state suffix.
		map.put("39d4e0e90e2e6ddbd3580b41bbcf6212", path +  "train_1_state_1.dae");
		map.put("1dcce13c3207ac8b1fc583eb540b9210", path +  "train_1_state_2.dae");
		map.put("29953de67253cff97ba31610ca5c7e85", path +  "train_2.dae");
		map.put("277d947549b2d675411e314dbca8288a", path +  "transmission_tower.dae");
		map.put("146577c74d6ec67e516cafbf3bf751a0", path +  "transmission_tower_2.dae");
		map.put("a3b51db2c87b37d3fb9b0a13be8c45cb", path +  "tree_1.dae");
		map.put("d515c914a96e7e4ddf008a7048d96ca6", path +  "tree_2.dae");
		map.put("beecddfa44a5d041ec86315b0fb3f6cb", path +  "tree_3.dae");
		map.put("2b788cefac4f907f7760b04ce64b2b8f", path +  "trolley.dae");
		map.put("05101e19583b7af8b4296c9ec5aef4a0", path +  "trolley_2.dae");
		map.put("ea139fabf8fcce8e9f5db1218daa410d", path +  "trolley_3.dae");
		map.put("c1a43ad625bd54029add0ad4b3b3a9cd", path +  "truck.dae");
		map.put("1eacfb958312b149c3f650b57a48f81b", path +  "tug.dae");
		map.put("421eb153826c69f82442a3f16aad14ef", path +  "turnstile_closed.dae");
		map.put("02db9df7b8ebb584ee9f6e4455e7b876", path +  "turnstile_open.dae");
		map.put("c9d42101d4635c8c044f52535f510a87", path +  "type62.dae");
		map.put("fa645cffc4ade54f129e87a981285988", path +  "ultrasound_scanner.dae");
		map.put("02c71d3eddab5ce1adfacad6457aadfa", path +  "vehicle_flat_car_93.8ft.dae");
		map.put("4785c85080465a36743c0be3e20c72c8", path +  "vending_machine.dae");
		map.put("d2ce0a0e7967ff1a9b00d847282cde53", path +  "warehouse.dae");
		map.put("ade3bb9dc7cdd6180b3cd763f166b513", path +  "warehouse_2.dae");
		map.put("619b2957fcb9061a0465ea334b176875", path +  "warehouse_3.dae");
		map.put("fa1c1143f9aa0920aec425e50de861ad", path +  "warship.dae");
		map.put("987b122e219437900a66b42eadbd2f0e", path +  "warship_2.dae");
		map.put("75d4d1d549a36375ef75b712f0511373", path +  "washer.dae");
		map.put("d28aed94e093e53ad97b05dba5db8c7b", path +  "washer_door.dae");
		map.put("5004468264ec8b2659d883f3f1470bab", path +  "washer_no_door.dae");
		map.put("fd42ef40978c792c0a03021634d2f2b4", path +  "wastecart.dae");
		map.put("e64ec5dd9f971845ac20cd96ed7f2618", path +  "wheelchair.dae");
		map.put("68543c4dfcf41c7f2159be386cc4f530", path +  "wheelchair_with_person.dae");
		// The blades come in two files, one of them named centered, and both are mapped separately
		// from the tower file.
		map.put("db5006e8b061a868d288c985150ab9da", path +  "wind_turbine_blades.dae");
		map.put("cd6916f71057f0b192c5a9b7732f1194", path +  "wind_turbine_blades_centered.dae");
		map.put("71b0fc8f51d1ccab8281b911063b8f11", path +  "wind_turbine_tower.dae");
		map.put("93947ab857d5ad958aafcd59e453f4b2", path +  "woman_1.dae");
		map.put("4cdedcf1e34a340513b93f85d4ccbeb8", path +  "woman_2.dae");
		map.put("b50c9c05a01fd5aff7dc91877d0abcab", path +  "worker.dae");
		map.put("a6e06bce63a45c6d669f166164bd5cea", path +  "worker_sitting.dae");
		// x-ray_2, x-ray_scanner and xray are three separate file names with three separate keys.
		// The spelling a caller passes decides which of them, if any, it reaches.
		map.put("e4b9d3beb3eac25d94cb581633f2b1bd", path +  "x-ray_2.dae");
		map.put("b11f0b9e53683e95758d785d6e80a2f2", path +  "x-ray_scanner.dae");
		// New lines can go anywhere before the return, since HashMap keeps no insertion order and
		// lookups do not depend on position.
		map.put("86d1f02c1b654537c71a8aba05fee194", path +  "xray.dae");

		// The map is returned as a mutable HashMap and kept in the private field. No shown method
		// returns or alters it, so its contents after this return stay as built.
		return map;
	}

}
